package com.selvovik.co.widget.editor;

/**
 * One choice of a drop-down editor: the text shown and the value it stands for.
 */
public interface ISelectItem {
    String getName();

    String getValue();
}
