/*
 * Declares a type with no fields or methods, so its instances carry no data at all.
 */
package app.rmap.com.property.mvp.model.bean;

public class ImagesBean {
}
