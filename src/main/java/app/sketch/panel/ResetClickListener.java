package app.sketch.panel;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final FilterPanel panel;

    ResetClickListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // The host follows the colour box before the seek bar is reset to 255, its full value in
        // this panel.
        this.panel.host.onColorToggled();
        this.panel.sketchSeekBar.setProgress(255);
    }
}
