/*
 * Told of a click on a list item, with the item.
 */
package base;

public interface ItemClickListener {
    void onItemClick(Object item);
}
