/*
 * Result converter that casts the result to GoogleSignInResult and returns its sign-in account.
 * Any other Result type throws ClassCastException.
 */
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class SignInAccountConverter implements PendingResultUtil.ResultConverter {

    @Override
    public final Object convert(Result result) {
        return ((GoogleSignInResult)result).getSignInAccount();
    }
}
