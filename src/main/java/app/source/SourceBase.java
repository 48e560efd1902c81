/*
 * Base for content sources. Subclasses supply a boxed size, which may be null, and the policy
 * defaults to ParamsDefaults.DEFAULT and the fallback to null unless overridden.
 */
package app.source;

import app.dispatch.ButtonClickLambda;
import app.dispatch.ParamsContainer;
import app.dispatch.ParamsDefaults;

public abstract class SourceBase {

    public abstract Long size();

    public ParamsContainer defaultPolicy() {
        return ParamsDefaults.DEFAULT;
    }

    public ButtonClickLambda fallback() {
        return null;
    }
}
