/*
 * Passes seek bar progress to the host only when the user drags it; resets made with setProgress
 * from code are ignored, and touch start and stop do nothing.
 */
package app.sketch.panel;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FilterPanel panel;

    SeekBarListener(FilterPanel panel) {
        this.panel = panel;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            panel.host.onProgress(progress);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
