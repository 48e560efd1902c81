/*
 * Preferences category named "common" under the root taken from MmkvPreferences.handle, shared
 * through the COMMON singleton.
 */
package app.storage;

public final class CommonCategory extends MmkvPreferences {

    public static final CommonCategory COMMON = new CommonCategory(
            (String) MmkvPreferences.handle.getValue(), "common"
    );

    public CommonCategory(String root, String category) {
        super(root, category);
    }
}
