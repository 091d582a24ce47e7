/*
 * Serializable wrapper around a list of image path strings, letting the whole list pass as a
 * single Bundle extra between screens.
 */
package com.valdador.anzhen.main.showImg.Comm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImgPath implements Serializable {

	private List<String> ImgPathList = new ArrayList<String>();

	public List<String> getImgPathList() {
		return ImgPathList;
	}

	public void setImgPathList(List<String> imgPathList) {
		ImgPathList = imgPathList;
	}

}
