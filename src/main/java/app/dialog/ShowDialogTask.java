/*
 * Shows the owner's waiting dialog, creating it on the first run and keeping it on the owner so
 * later runs reuse it.
 */
package app.dialog;

import app.ads.AppUtils;

/**
 * 显示等待对话框，并在 10 秒后发送消息 1。
 */
public final class ShowDialogTask implements Runnable {

    public final ScanningGuide owner;

    public ShowDialogTask(ScanningGuide owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        ScanningGuide scanningGuide=owner;

        if (scanningGuide.dialog == null) {

            scanningGuide.dialog = scanningGuide.new WaitingDialog(scanningGuide.activity);

            scanningGuide.dialog.setCancelable(false);
        }
        try {
            // The delayed message is queued only when the dialog newly appears, so reruns while it
            // is visible add none.
            if (!scanningGuide.dialog.isShowing()) {
                scanningGuide.dialog.show();

                scanningGuide.handler.sendEmptyMessageDelayed(1, 10000L);
            }
        } catch (Exception e) {
            AppUtils.logThrowable(e);
        }
    }
}
