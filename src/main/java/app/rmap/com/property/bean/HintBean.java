/*
 * Declares an empty class with no fields or methods.
 */
package app.rmap.com.property.bean;

public class HintBean {
}
