package com.landefen;

/** Page two of the recovery guide. */
public class RecoveryGuide02 extends RecoveryGuidePage {
    public RecoveryGuide02() {
        super(R.layout.recovery_guide02, R.id.BackButton02, R.id.ForwardButton02,
                R.id.recovery02Webview, R.string.recovery_guide02, RecoveryGuide03.class);
    }
}
