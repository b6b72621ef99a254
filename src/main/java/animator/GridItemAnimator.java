package animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

// Item animator of the wallpaper grid: the default fades and moves.
public final class GridItemAnimator extends DefaultItemAnimator {
}
