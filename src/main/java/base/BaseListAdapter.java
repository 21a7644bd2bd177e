/*
 * List adapter of the home lists: createHolder makes each holder and bindHolder binds the item at
 * its position. g is the library's obfuscated name of onBindViewHolder; the holder type is the
 * library's view holder, which g takes in the subclasses.
 */
package base;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public abstract class BaseListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    public BaseListAdapter(DiffUtil.ItemCallback callback) {
        super(callback);
    }

    public abstract BaseViewHolder createHolder(LayoutInflater inflater, ViewGroup group);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
