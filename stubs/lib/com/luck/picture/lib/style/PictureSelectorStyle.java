// Stand-in for PictureSelector's PictureSelectorStyle (com.luck.picture.lib.style): the selector's look (defaults only).
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
}
