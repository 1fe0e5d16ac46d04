// Stand-in for AndroidPicker's OnItemPickListener (cn.qqtheme.framework.listener): the item a SinglePicker submits.
package cn.qqtheme.framework.listener;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
