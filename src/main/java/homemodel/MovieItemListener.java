/*
 * Told of a click on a movie card or a season item, with the item.
 */
package homemodel;

import base.ItemClickListener;

public interface MovieItemListener extends ItemClickListener {}
