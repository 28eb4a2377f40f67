package com.landefen;

/** Page four of the recovery guide. */
public class RecoveryGuide04 extends RecoveryGuidePage {
    public RecoveryGuide04() {
        super(R.layout.recovery_guide04, R.id.BackButton04, R.id.ForwardButton04,
                R.id.recovery04Webview, R.string.recovery_guide04, RecoveryGuide05.class);
    }
}
