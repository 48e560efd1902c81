/*
 * Runnable that applies one of two static TestSuiteActivity actions to the given activity, chosen
 * by the state value passed in.
 */
package testsuite.ui;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteRunnable implements Runnable {
    public final int $state;
    public final TestSuiteActivity activity;

    public TestSuiteRunnable(TestSuiteActivity testSuiteActivity, int state) {
        this.$state = state;
        this.activity = testSuiteActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // State 0 calls tdp0; any other value, such as 1 or -5, falls through to mmncs3.
        switch (this.$state) {
            case 0:
                TestSuiteActivity.tdp0(this.activity);
                return;
            default:
                TestSuiteActivity.mmncs3(this.activity);
                return;
        }
    }
}
