/*
 * Adds nothing to BaseEntity; LoginBean and LoginBean2 reference it as personalInfo.
 */
package talnebex.net.facetofacejobprojrct.http.bean;

import com.melvinix.baselibs.entity.BaseEntity;

public class PersonalInfoBean extends BaseEntity {
}
