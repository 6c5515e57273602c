package layout;

import android.view.View;

/** Handed in by a layout: its children and their bounds along the layout axis. */
public interface BoundsCallback {
    int parentStart();

    int parentEnd();

    View childAt(int index);

    int childStart(View child);

    int childEnd(View child);
}
