/*
 * Holds the merchant record being viewed, in static fields shared across screens, split into four
 * holders: basic info, more info, management, and other. setHttpShopSave fetches a record through
 * HttpReportedSaveService and turns each server tab into its holder. It maps the coded merchant
 * type and management status to display labels, and prefixes each picture path with the "ImgHead"
 * address. initClearn swaps in fresh empty holders. Screens such as ShopOtherLookFragment read the
 * holders through the static getters.
 */
package com.valdador.anzhen.main.reported.shop.save;

import android.app.Activity;

import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.reflect.Comm.ReflectPictures;
import com.valdador.anzhen.main.reported.shop.viewComm.ShopBaseSave;
import com.valdador.anzhen.main.reported.shop.viewComm.ShopManageSave;
import com.valdador.anzhen.main.reported.shop.viewComm.ShopMoreSave;
import com.valdador.anzhen.main.reported.shop.viewComm.ShopOtherSave;
import com.valdador.anzhen.main.reported.user.set.pictures;
import com.valdador.anzhen.main.reported.user.viewComm.CheckTypeComm;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.other.TimeUtil;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class AllShopSave {
	/**
	 * The four holders are static and start as null until initClearn, setHttpShopSave or a setter
	 * assigns them. Readers must handle null.
	 */
	public static ShopBaseSave shopBaseSave;
	public static ShopMoreSave shopMoreSave;
	public static ShopManageSave shopManageSave;
	public static ShopOtherSave shopOtherSave;
	/**
	 * Starts as "WAIT_APPROVAL". It changes only through setRegistrationStatus_Shop;
	 * setHttpShopSave does not touch it.
	 */
	public static String registrationStatus_Shop = "WAIT_APPROVAL";// 审核状态

	/**
	 * Replaces all four holders with new empty objects. Any code still holding references to the
	 * old holders keeps the old data.
	 */
	public static void initClearn() {
		shopBaseSave = new ShopBaseSave();
		shopMoreSave = new ShopMoreSave();
		shopManageSave = new ShopManageSave();
		shopOtherSave = new ShopOtherSave();
	}

	public static String getRegistrationStatus_Shop() {
		return registrationStatus_Shop;
	}

	public static void setRegistrationStatus_Shop(String registrationStatus_Shop) {
		AllShopSave.registrationStatus_Shop = registrationStatus_Shop;
	}

	public static ShopOtherSave getShopOtherSave() {
		return shopOtherSave;
	}

	public static void setShopOtherSave(ShopOtherSave shopOtherSave) {
		AllShopSave.shopOtherSave = shopOtherSave;
	}

	public static ShopManageSave getShopManageSave() {
		return shopManageSave;
	}

	public static void setShopManageSave(ShopManageSave shopManageSave) {
		AllShopSave.shopManageSave = shopManageSave;
	}

	public static ShopMoreSave getShopMoreSave() {
		return shopMoreSave;
	}

	public static void setShopMoreSave(ShopMoreSave shopMoreSave) {
		AllShopSave.shopMoreSave = shopMoreSave;
	}

	public static ShopBaseSave getShopBaseSave() {
		return shopBaseSave;
	}

	public static void setShopBaseSave(ShopBaseSave shopBaseSave) {
		AllShopSave.shopBaseSave = shopBaseSave;
	}

	/**
	 * 查询商户信息
	 * 
	 * @param residentRegisterId
	 * @return true when the holders were filled, so the caller may open the shop screen
	 */
	public static boolean setHttpShopSave(Activity context, String loginUserId, String residentRegisterId) {
		// The request is made on the calling thread. The token is saved and the description shown
		// for every reply, before the code is checked.
		ShopSetMode getUser = HttpReportedSaveService.getShopSave(context, loginUserId, residentRegisterId);
		StringUtil.saveToken(getUser.getToken());
		StringUtil.showDesc(getUser.getDesc());
		// Only code "1000" replaces the holders. Any other code leaves them as they were and
		// returns false, so the caller does not open a screen over another record's data.
		if ("1000".equals(getUser.getCode())) { 

			// 第一页数据显示
			ShopBaseSave shopBaseSave = new ShopBaseSave();
			tab1Shop tab1Shop = getUser.getTab1();
			shopBaseSave.setStrLaw(tab1Shop.getLegalPersonName());
			shopBaseSave.setStrName(tab1Shop.getMerchantName());
			shopBaseSave.setStrPhone(tab1Shop.getLinkTel());
			shopBaseSave.setStrAddress(tab1Shop.getMerchantAddress());

			// Each case builds a new CheckTypeComm, so the list holds at most one entry. A
			// merchantType matching none of the six codes, including the default "", leaves the
			// list empty.
			CheckTypeComm stringType = new CheckTypeComm();
			List<CheckTypeComm> stringTypeList = new ArrayList<CheckTypeComm>();
			switch (tab1Shop.getMerchantType()) {
			case "STATE_OWNED_ENTERPRISE":
				stringType = new CheckTypeComm();
				stringType.setType("国有企业");
				stringTypeList.add(stringType);
				break;
			case "PRIVATE_ENTERPRISE":
				stringType = new CheckTypeComm();
				stringType.setType("私营企业");
				stringTypeList.add(stringType);
				break;
			case "INDIVIDUAL_HOUSEHOLD":
				stringType = new CheckTypeComm();
				stringType.setType("个体户");
				stringTypeList.add(stringType);
				break;
			case "PUBLIC_INSTITUTION":
				stringType = new CheckTypeComm();
				stringType.setType("事业单位");
				stringTypeList.add(stringType);
				break;
			case "INTERMEDIARY":
				stringType = new CheckTypeComm();
				stringType.setType("中介机构");
				stringTypeList.add(stringType);
				break;
			case "OTHER":
				stringType = new CheckTypeComm();
				stringType.setType("其他");
				// Only "OTHER" also copies the free-text remark into the entry's content.
				stringType.setContent(tab1Shop.getMerchantTypeRemark());
				stringTypeList.add(stringType);
				break;
			}
			shopBaseSave.setFamilyTypeList(stringTypeList);
			// Each holder is published as soon as it is built. If a later step throws, the earlier
			// holders have already been replaced while the later ones still hold the previous
			// record.
			setShopBaseSave(shopBaseSave);

			ShopMoreSave shopMoreSave = new ShopMoreSave();
			tab2Shop tab2Shop = getUser.getTab2();
			// buildDate is passed through TimeUtil.userTimeGet before display. The other tab2
			// fields are copied unchanged.
			shopMoreSave.setStrTime(TimeUtil.userTimeGet(tab2Shop.getBuildDate()));
			shopMoreSave.setStrCategory(tab2Shop.getIndustryType());
			shopMoreSave.setStrCapital(tab2Shop.getRegisterFund());
			shopMoreSave.setStrNum(tab2Shop.getStaffAmount());
			shopMoreSave.setStrAddress(tab2Shop.getRegisterAddress());
			setShopMoreSave(shopMoreSave);

			ShopManageSave shopManageSave = new ShopManageSave();
			tab3Shop tab3Shop = getUser.getTab3();
			shopManageSave.setStrScope(tab3Shop.getManageScope());

			CheckTypeComm stringType2 = new CheckTypeComm();
			List<CheckTypeComm> stringTypeList2 = new ArrayList<CheckTypeComm>();
			// Uses the same one-entry pattern as the merchant type. An unmatched manageStatus
			// gives an empty list.
			switch (tab3Shop.getManageStatus()) {
			case "NORMAL":
				stringType2 = new CheckTypeComm();
				stringType2.setType("正常经营");
				stringTypeList2.add(stringType2);
				break;
			case "BUILDING":
				stringType2 = new CheckTypeComm();
				stringType2.setType("在建");
				stringTypeList2.add(stringType2);
				break;
			case "TO_BUILD":
				stringType2 = new CheckTypeComm();
				stringType2.setType("拟建");
				stringTypeList2.add(stringType2);
				break;
			case "CLOSED":
				stringType2 = new CheckTypeComm();
				stringType2.setType("关闭");
				stringTypeList2.add(stringType2);
				break;
			case "TO_DEMOLITION":
				stringType2 = new CheckTypeComm();
				stringType2.setType("待拆迁");
				stringTypeList2.add(stringType2);
				break;
			case "OTHER":
				stringType2 = new CheckTypeComm();
				stringType2.setType("其他");
				stringType2.setContent(tab3Shop.getManageStatusRemark());
				stringTypeList2.add(stringType2);
				break;
			}
			shopManageSave.setFamilyTypeList(stringTypeList2);
			setShopManageSave(shopManageSave);

			List<String> stringList = new ArrayList<String>();
			ShopOtherSave shopOtherSave = new ShopOtherSave();
			tab4Shop tab4Shop = getUser.getTab4();
			// 图片路径集合
			if (MyUtils.List_empty(tab4Shop.getPictures())) {
				for (int i = 0; i < tab4Shop.getPictures().size(); i++) {
					pictures picture = tab4Shop.getPictures().get(i);
					// Each stored path is the "ImgHead" address plus the picture's filePath. The
					// fragment later takes the part after the last '/' as the cache file name.
					stringList.add(AddressManager.get("ImgHead") + picture.getFilePath());
				}
			}
			shopOtherSave.setCompanyServiceRequirement(tab4Shop.getCompanyServiceRequirement());
			shopOtherSave.setPublicServiceIntention(tab4Shop.getPublicServiceIntention());
			shopOtherSave.setStringList(stringList);
			setShopOtherSave(shopOtherSave);
			return true;
		}
		return false;
	}
}
