package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.jalletia.woodsquare.model.User;

import java.util.Objects;

public final class UserLiveDataFactory {
    // fails when user is null, with key as the message
    public static <T> MutableLiveData<T> newUserData(User user, String key) {
        Objects.requireNonNull(user, key);
        // user is only checked and never stored. The returned LiveData starts with no value.
        return new MutableLiveData<>();
    }
}
