/*
 * Sends the old and new passwords to the updatePassword endpoint and hands the callback to
 * Retrofit's asynchronous enqueue, so the result arrives later.
 */
package app.rmap.com.property.mvp.login;

import app.rmap.com.property.net.ApiStore;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Callback;

public class PasswordModel {
    public void updatePasswordInfo(Callback callback,String oldpwd,String newpwd) {

   HttpClient.getInstance()
                .getRetrofit().create(ApiStore.updatePassword.class)
                .getInfo(oldpwd,newpwd).enqueue(callback);

    }


}
