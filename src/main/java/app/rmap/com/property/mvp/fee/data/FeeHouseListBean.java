package app.rmap.com.property.mvp.fee.data;

import app.rmap.com.property.data.BaseBean;

/**
 * Adds no members of its own, so it carries only what BaseBean declares.
 */
public class FeeHouseListBean extends BaseBean {
}
