/*
 * Declares a public interface in this package with no methods or fields.
 */
package com.selvirel.lrdj.view.educationthemdetail;

public interface EducationThemDetailImpI {
}
