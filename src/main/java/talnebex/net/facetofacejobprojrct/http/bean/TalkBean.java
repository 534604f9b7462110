/*
 * Empty BaseEntity subclass that declares no fields or methods of its own.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import com.melvinix.baselibs.entity.BaseEntity;

public class TalkBean extends BaseEntity {
}
