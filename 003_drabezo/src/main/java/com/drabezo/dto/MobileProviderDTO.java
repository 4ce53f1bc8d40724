/*
 * Maps a number prefix to a network name, with session keys for one provider, a list and a data
 * table. getMobileProvider copies id, prefix and network into a new instance.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class MobileProviderDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_MOBILE_PROVIDER="SESSION_MOBILE_PROVIDER";
	public static final String SESSION_MOBILE_PROVIDER_LIST="SESSION_MOBILE_PROVIDER_LIST";
	public static final String SESSION_MOBILE_PROVIDER_DATA_TABLE="SESSION_MOBILE_PROVIDER_DATA_TABLE";
	
	private String prefix="";
	private String network="";
	
	public MobileProviderDTO (){}

	/**
	 * This will handle the dereferencing the stored instance variables
	 * of this <code>MobileProviderDTO</code> object.
	 * 
	 * @return <code>MobileProviderDTO</code> instance to a fully dereferenced mobile provider.
	 */
	public MobileProviderDTO getMobileProvider() {
		// DTOBase code is not set on the copy; only id and the two fields declared here travel
		// with it.
		MobileProviderDTO mobileProvider = new MobileProviderDTO ();
		mobileProvider.setId(super.getId());
		mobileProvider.setPrefix(this.prefix);
		mobileProvider.setNetwork(this.network);
		return mobileProvider;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		this.network = network;
	}
}
