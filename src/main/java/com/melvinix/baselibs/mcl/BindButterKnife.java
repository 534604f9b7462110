/*
 * Type-level marker annotation with no members, kept at run time so reflection can detect it.
 */
package com.melvinix.baselibs.mcl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public@interface BindButterKnife {
}
