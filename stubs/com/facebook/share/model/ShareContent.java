// Stand-in for the Facebook share SDK's content model (com.facebook.share.model), which is not
// served here. The app only passes share content through to the dialog parameter builders.
package com.facebook.share.model;

public abstract class ShareContent<P extends ShareContent<P, E>, E> {
}
