/*
 * Feeds a RecyclerView one fixed-size ImageView per entry of Pinlock_Constant.backgrounds. Cells
 * are created at the constructor's width and height and share one click handler. Binding sets the
 * drawable and stores the adapter position in the view's tag, which the click handler reads before
 * calling listener.onItemSelected. The item count always equals the array length, so every bound
 * position is a valid index.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.pinlock.handlers.MultiActionClickListener;

import com.quarira.pin.lock.screen.wallpaper.Pinlock_Constant;

// Grid of the lock screen backgrounds; a click on a cell reports its position to listener.
public final class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
        void onItemSelected(int position);
    }

    public final Listener listener;
    private final int width, height;

    public ImageGridAdapter(int width, int height, Listener listener) {
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView cell = new ImageView(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // MultiActionClickListener 5 reads the position from the cell's tag.
        cell.setOnClickListener(new MultiActionClickListener(this, 5));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the cell.
        return new RecyclerView.ViewHolder(cell) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView cell = (ImageView) holder.itemView;
        cell.setImageResource(Pinlock_Constant.backgrounds[position]);
        cell.setTag(position);
    }

    @Override
    public int getItemCount() {
        return Pinlock_Constant.backgrounds.length;
    }
}
