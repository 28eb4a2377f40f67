package com.landefen;

/** Page seven of the recovery guide, the last: it has no forward button. */
public class RecoveryGuide07 extends RecoveryGuidePage {
    public RecoveryGuide07() {
        super(R.layout.recovery_guide07, R.id.BackButton07, 0,
                R.id.recovery07Webview, R.string.recovery_guide07, null);
    }
}
