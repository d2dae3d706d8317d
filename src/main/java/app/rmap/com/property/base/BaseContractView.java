/*
 * A view contract that adds nothing beyond the IBaseView callbacks.
 */
package app.rmap.com.property.base;

public interface BaseContractView extends IBaseView {

}
