package com.evdazo.f3.android.module.snsb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

/**
 * Turns "[faceNNN]" markers in text into inline images.
 */
public class FaceUtil {
	Context mContext;

	public FaceUtil(Context context) {
		this.mContext = context;
	}

	/**
	* 将字符串中的表情转化后显示
	*
	* @param value
	* : 传入的字符串
	*
	*/
	public void changeStr2Face(SpannableString value) {
		// Spans are set on the passed SpannableString itself, so the caller's object is changed in
		// place and nothing is returned.
		String str = value.toString();
		if (str != null)
		{
			// After splitting on "[", each piece is a face name followed by "]" and the text after
			// it. The first piece, or any piece without "]", is plain text.
			String[] strArr = str.split("\\[");
			// newStr mirrors the original text up to the current piece, so its length is the start
			// offset of the next span.
			String newStr = "";
			for (int i = 0; i < strArr.length; i++)
			{
				int indexOfEnd = strArr[i].indexOf("]");
				// 第一段和没有"]"的直接存到string中；第一段之外的每段在原文中前面有"["
				if (i == 0 || indexOfEnd < 0)
				{
					newStr += (i > 0 ? "[" : "") + strArr[i];
				} else
				{
					// 有"]"进行处理
					String faceName = strArr[i]
					.substring(0, strArr[i].indexOf("]"));
					String faceNameTran = "[" + faceName + "]";
					String ch = strArr[i]
					.substring(strArr[i].indexOf("]") + 1);
					// Only names starting with "face" are looked up. Unknown names, empty names
					// and missing bitmaps get no span, but their text is still added to newStr.
					if ((faceName.length() > 0)
					&& (faceName != null)
					&& (faceName.startsWith("face")))
					{
						// 判断如果是表情，记录要显示图片
						Integer drawableInt = FaceIcon.iconMap
						.get(faceName);
						if ((null != drawableInt)
						&& (drawableInt.intValue() > 0))
						{
							// 把表情资源变成一个bitmap，然后创建imagespan
							Bitmap bitmap = BitmapFactory.decodeResource(
							mContext.getResources(), drawableInt
							.intValue());
							if (bitmap != null)
							{
								// For example, "a[face001]b" splits into "a" and "face001]b". The
								// span is set over offsets 1 to 10.
								setDrawableSpan(value, faceNameTran,
								bitmap, newStr);
							}
						}
					}
					newStr += (faceNameTran + ch);
				}
			}
		}

	}

	/**
	* 将图片以ImageSpan设置到字符串中
	*/
	private void setDrawableSpan(SpannableString value, String face,
	Bitmap bitmap, String str) {
		ImageSpan span = new ImageSpan(mContext, bitmap);
		value.setSpan(span, str.length(), (str.length() + face.length()),
		Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
