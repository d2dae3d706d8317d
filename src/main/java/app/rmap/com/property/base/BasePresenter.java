/*
 * Holds its view through a weak reference so it does not keep a destroyed screen alive. getView
 * needs attachView first, so check isViewAttached before calling it.
 */
package app.rmap.com.property.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<T> {
    protected Reference<T> mViewRef;

    public void attachView(T view){
        mViewRef=new WeakReference<>(view);
    }
    public T getView(){
        return mViewRef.get();
    }

    public boolean isViewAttached(){
        return mViewRef!=null&&mViewRef.get()!=null;
    }

    public void detachView(){
        if(mViewRef!=null){
            mViewRef.clear();
            mViewRef=null;
        }
    }
}
