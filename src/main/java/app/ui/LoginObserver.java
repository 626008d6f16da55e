/*
 * Handles the two results of signing in, as LiveData observers on a login fragment selected by
 * kind. Kind 0 receives the login response. On success it records login flags and the typed email,
 * stores the response as JSON in the secure store, and saves a SHA-256 hash of the typed password.
 * It then requests the account details for the logged-in user and attaches a kind 1 observer to
 * that request, which saves the returned account info as the user profile and opens the splash
 * screen. Both kinds hide the progress bar first and send failures to the fragment's error
 * handler.
 */
package app.ui;

import android.util.Base64;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.AccountInfo;
import com.jalletia.woodsquare.model.User;
import com.jalletia.woodsquare.viewmodel.Status;

import app.databinding.FormLayoutBaseBinding;
import app.session.SessionStore;
import app.session.SessionStoreSecure;
import app.viewmodel.AccountInfoCallback;
import app.viewmodel.Resource;
import app.viewmodel.UserViewModel2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class LoginObserver implements Observer<Object> {
    // Selects which of the fragment's observers this instance acts as.
    public final int kind;
    public final LoginFragment fragment;

    public LoginObserver(LoginFragment loginFragment, int n10) {
        this.kind = n10;
        this.fragment = loginFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                LoginFragment loginFragment = this.fragment;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Hidden before branching; the success path of kind 0 shows it again while the
                // account request runs.
                loginFragment.hideProgressBar();
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    // These flags are stored as the string "true" in the plain SessionStore. The
                    // user data, profile and password hash go to SessionStoreSecure instead.
                    SessionStore.setSessionStoreData("SessionStore.IS_LOGIN", "true");
                    SessionStore.setSessionStoreData("SessionStore.IS_START_APP", "true");
                    FormLayoutBaseBinding binding = loginFragment.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // The email is read from the first input at this moment, so the form must
                    // still hold the values used for the login.
                    SessionStore.setSessionStoreData("SessionStore.EMAIL", String.valueOf(binding.firstInput.getText()));
                    Gson gson = new Gson();
                    SessionStoreSecure store = SessionStoreSecure.INSTANCE;
                    String string3 = gson.toJson(resource.getData());
                    Intrinsics.checkNotNullExpressionValue(string3, "gson.toJson(response.data)");
                    store.setSessionStoreData("SessionStore.USER_DATA", string3);
                    FormLayoutBaseBinding binding2 = loginFragment.viewBinding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // Only a hash of the password is kept, never the typed text itself.
                    String password = String.valueOf(binding2.secondInput.getText());
                    MessageDigest messageDigest;
                    try {
                        // Every Java platform must provide SHA-256, so this catch is not expected
                        // to run; if it does, the exception is rethrown unchanged.
                        messageDigest = MessageDigest.getInstance("SHA-256");
                    } catch (NoSuchAlgorithmException e) {
                        throw sneakyThrow(e);
                    }
                    // The UTF-8 bytes of the password are hashed. The 32-byte digest encodes to 44
                    // Base64 characters.
                    byte[] bytes = password.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    messageDigest.update(bytes);
                    String string4 = Base64.encodeToString(messageDigest.digest(), 0);
                    Intrinsics.checkNotNullExpressionValue(string4, "encodeToString(digest, Base64.DEFAULT)");
                    store.getPreferences().edit().putString("SessionStore.USER_PWD_HASH", string4).apply();
                    // The account id comes from parsing the JSON just written back into a User, so
                    // this read must stay after the write above. If getAccount() returns null, the
                    // getId call throws NullPointerException.
                    Object user = new Gson().fromJson(store.getSessionStoreData("SessionStore.USER_DATA"), User.class);
                    Intrinsics.checkNotNullExpressionValue(user,
                            "Gson().fromJson<User>(SessionStoreSecure.getSessionStoreData(SessionStoreSecure.STORE_USER_DATA), User::class.java)");
                    long l10 = ((User) user).getAccount().getId();
                    loginFragment.showProgressBar();
                    UserViewModel2 viewModel = loginFragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // A fresh LiveData is created for each login and handed, together with the
                    // view model, to the AccountInfoCallback for the asynchronous getAccount call.
                    // The kind 1 observer is bound to the fragment's own lifecycle, not its
                    // view's.
                    MutableLiveData liveData = new MutableLiveData();
                    viewModel.getApiService().getAccount(l10).enqueue(new AccountInfoCallback(liveData, viewModel));
                    liveData.observe(loginFragment, new LoginObserver(loginFragment, 1));
                } else {
                    int n10 = resource.getErrorCode();
                    String string5 = loginFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.error_title)");
                    String message = resource.getMessage();
                    Intrinsics.checkNotNull(message);
                    loginFragment.errorHandler(n10, string5, message, null);
                }
                return;
            }
            // Account details result, delivered to the observer registered in kind 0.
            default: {
                LoginFragment loginFragment = this.fragment;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.hideProgressBar();
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    SessionStoreSecure store = SessionStoreSecure.INSTANCE;
                    store.getSessionStoreData("SessionStore.USER_PROFILE");
                    ReturnObject returnObject = (ReturnObject) resource.getData();
                    Intrinsics.checkNotNull(returnObject);
                    // A null ReturnObject throws before the entity is cast to AccountInfo.
                    AccountInfo accountInfo = (AccountInfo) returnObject.getEntity();
                    String string6 = new Gson().toJson(accountInfo);
                    Intrinsics.checkNotNullExpressionValue(string6, "gson.toJson(accountInfo)");
                    store.setSessionStoreData("SessionStore.USER_PROFILE", string6);
                    // The profile is written before navigating to the splash screen.
                    loginFragment.goToSplashScreenPage(true);
                } else {
                    int n11 = resource.getErrorCode();
                    String string7 = loginFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.error_title)");
                    String message = resource.getMessage();
                    Intrinsics.checkNotNull(message);
                    loginFragment.errorHandler(n11, string7, message, null);
                }
                return;
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler needs no throws
        // clause. The cast is erased at run time, so the original exception propagates. The return
        // type lets callers write throw sneakyThrow(e), which ends the branch for the compiler.
        throw (T) thrown;
    }
}
