/*
 * A single callback for presenters to report failed data loading.
 */
package app.rmap.com.property.base;

public interface BaseContractPresenter {
    void loadDataFailure();
}
