/*
 * Reads the seeded reference tables through their DAOs and the utilities that link them: provinces
 * to regions, cities to provinces and barangays to cities, plus countries, address types and other
 * look-ups. The last test adds, updates and deletes a city, and the after-each step removes any
 * city named Testville that a failed run left behind.
 */
package com.drabezo.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.drabezo.ActionResponse;
import com.drabezo.Db;
import com.drabezo.base.DTOBase;
import com.drabezo.comparator.CityNameComparator;
import com.drabezo.contactrelationship.ContactRelationshipDTO;
import com.drabezo.dto.AddressDTO;
import com.drabezo.dto.BarangayDTO;
import com.drabezo.dto.CityDTO;
import com.drabezo.dto.MobileProviderDTO;
import com.drabezo.dto.SHSStrandDTO;
import com.drabezo.link.LinkDTO;
import com.drabezo.util.AddressUtil;
import com.drabezo.util.BarangayUtil;
import com.drabezo.util.CityUtil;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.MobileProviderUtil;
import com.drabezo.util.ProvinceUtil;

class ReferenceLookUpTest {

	@AfterEach
	void removeTestRows() throws Exception {
		Db.update("DELETE FROM city WHERE name=?", "Testville");
	}

	@Test
	void listsJoinCitiesProvincesRegionsAndBarangays() {
		List<DTOBase> cities = new CityDAO().getCityList();
		List<DTOBase> provinces = new ProvinceDAO().getProvinceList();
		// Links each province to its region so its display string gains the region name, as in
		// "Metro Manila - NCR".
		ProvinceUtil.setProvinceList(provinces, new RegionDAO().getRegionList());
		assertEquals("Metro Manila - NCR", DTOUtil.getObjByCode(provinces, "038").getDisplayStr());
		// Must follow the province linking, since a city's display string adds its province's
		// name.
		CityUtil.setCityList(cities, provinces);
		assertEquals("Manila - Metro Manila", DTOUtil.getObjByCode(cities, "000775").getDisplayStr());
		List<DTOBase> metro = CityUtil.getCityListEqualToProvince(cities, "038");
		// Code 000310 is Cebu City, so it is absent from province 038 and found among the other
		// provinces.
		assertNull(DTOUtil.getObjByCode(metro, "000310"));
		assertEquals("Cebu City - Cebu", DTOUtil.getObjByCode(CityUtil.getCityListNotEqualToProvince(cities, "038"), "000310").getDisplayStr());
		List<DTOBase> two = new ArrayList<DTOBase>(List.of(DTOUtil.getObjByCode(metro, "000776"), DTOUtil.getObjByCode(metro, "000775")));
		new CityNameComparator().sort(two);
		// The comparator sorts the list in place and puts 000775 first, though it was added
		// second.
		assertEquals("000775", two.get(0).getCode());

		List<DTOBase> barangays = new BarangayDAO().getBarangayList();
		BarangayUtil.setBarangayList(barangays, cities);
		List<DTOBase> manila = BarangayUtil.getBarangayListByCityCode(barangays, "000775");
		// After linking, barangays are picked by city code and each one carries its City object.
		assertEquals(2, manila.size());
		assertEquals("Manila", ((BarangayDTO) manila.get(0)).getCity().getName());

		assertEquals("Philippines", new CountryDAO().getCountryByCode("PHL").getDisplayStr());
		assertEquals("Japan", DTOUtil.getObjByCode(new CountryDAO().getCountryList(), "JPN").getDisplayStr());
		List<DTOBase> addressTypes = new AddressTypeDAO().getAddressTypeList();
		AddressDTO business = new AddressDTO();
		// The second address type is the one expected to have code "02".
		business.getAddressType().setCode(addressTypes.get(1).getCode());
		// Returns the address whose type code matches, here the second of the two.
		assertEquals(business, AddressUtil.getAddressByAddressTypeCode(List.of(new AddressDTO(), business), "02"));
	}

	@Test
	void otherLookUpsReadTheirSeededRows() {
		assertEquals("GLOBE", ((MobileProviderDTO) new MobileProviderDAO().getMobileProviderByPrefix("0917")).getNetwork());
		assertEquals("FATHER", ((ContactRelationshipDTO) new ContactRelationshipDAO().getContactRelationshipList().get(0)).getName());
		assertEquals("Academic", new SHSTrackDAO().getSHSTrackList().get(0).getDisplayStr());
		assertEquals("02", ((SHSStrandDTO) new SHSSTrandDAO().getSHSSTrandList().get(2)).getShsTrack().getCode());
		assertEquals("SIGNATURE", new MediaTypeDAO().getMediaTypeList().get(1).getDisplayStr());
		assertEquals("02", new SlideDAO().getSlideList().get(1).getCode());
		assertEquals("HI", new StateDAO().getStateList().get(1).getCode());
		LinkDTO first = (LinkDTO) new LinkGuestDAO().getLinkGuestList().get(0);
		assertEquals("GHL", first.getCode());
		assertEquals(1, first.getSeq());
	}

	@Test
	void aCellphoneNumberNeedsAKnownPrefix() {
		List<DTOBase> providers = new MobileProviderDAO().getMobileProviderList();
		assertTrue(MobileProviderUtil.isValidCPNumber(providers, "09181234567"));
		// A number whose prefix matches no seeded provider is rejected.
		assertFalse(MobileProviderUtil.isValidCPNumber(providers, "09051234567"));
	}

	@Test
	void cityAddUpdateAndDeleteShowInSearchAndByCode() {
		CityDAO dao = new CityDAO();
		CityDTO city = new CityDTO();
		city.setName("Testville");
		city.setCity(true);
		city.getProvince().setName("Test Province");
		city.setDistrict("1st");
		// The add fills in the city's code, which the reads below rely on.
		dao.executeAdd(city);
		assertEquals("", ((ActionResponse) dao.getResult().get("SESSION_ACTION_RESPONSE")).getType());

		// The name search also matches on the province name.
		CityDTO stored = (CityDTO) dao.getCityListSearchByName("Test Province").get(0);
		assertEquals(city.getCode(), stored.getCode());
		assertEquals("Testville - Test Province", stored.getDisplayText());
		assertTrue(stored.isCity());
		stored.setDistrict("2nd");
		dao.executeUpdate(stored);
		assertEquals("2nd", dao.getCityByCode(city.getCode()).getDistrict());

		dao.executeDelete(stored);
		// After the delete, the lookup by code gives null.
		assertNull(dao.getCityByCode(city.getCode()));
	}
}
