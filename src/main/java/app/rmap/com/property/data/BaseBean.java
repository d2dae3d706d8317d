/*
 * A class with no fields or methods, so its instances carry no data.
 */
package app.rmap.com.property.data;

public class BaseBean {
}
