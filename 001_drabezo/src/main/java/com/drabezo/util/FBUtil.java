/*
 * Reads a page feed through facebook4j and turns its photo and status posts into FBDTO items.
 * getFBList authorizes a client with the given access token and fetches up to reading_limit posts.
 * For each kept post it copies the id, time, type and link, and for photo posts it makes one extra
 * call to get the photo's source URL. A FacebookException ends the loop and returns the items
 * gathered so far.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.FBDTO;

import facebook4j.Facebook;
import facebook4j.FacebookException;
import facebook4j.FacebookFactory;
import facebook4j.Photo;
import facebook4j.Post;
import facebook4j.Reading;
import facebook4j.ResponseList;
import facebook4j.auth.AccessToken;

import java.util.ArrayList;
import java.util.List;

public class FBUtil{
	
	public static List<DTOBase> getFBList(String pageId, String accessToken, int reading_limit){		
		List<DTOBase> fbList = new ArrayList<DTOBase>();
		Facebook facebook = new FacebookFactory().getInstance();
		facebook.setOAuthAppId("", "");
		facebook.setOAuthAccessToken(new AccessToken(accessToken));
		try {
			ResponseList<Post> feeds = facebook.getFeed(pageId, new Reading().limit(reading_limit));
			for (int i = 0; i < feeds.size(); i++) {
				Post post = feeds.get(i);
				// Posts of other types are dropped, so the list can be shorter than reading_limit:
				// with a limit of 20 and 5 link posts, at most 15 items result.
				if(post.getType().equalsIgnoreCase("photo") || post.getType().equalsIgnoreCase("status")){
					FBDTO fb = new FBDTO();
					fb.setObjId(post.getObjectId());
					fb.setCreatedTimestamp(post.getCreatedTime());
					fb.setType(post.getType());
					fb.setLink(post.getLink());
					if(fb.getType().matches("photo")){
						fb.setDescription(post.getMessage());
						Photo pic = facebook.getPhoto(fb.getObjId());
						fb.setMediaSource(pic.getSource());						
					}else if(fb.getType().matches("status")){
						fb.setDescription(post.getMessage());
					}
					// Descriptions that StringUtil.isEmpty reports as empty are stored as an empty
					// string.
					if(StringUtil.isEmpty(fb.getDescription())){
						fb.setDescription("");
					}					
					fbList.add(fb);
				}
			}
			return fbList;
		} catch (FacebookException e) {
			e.printStackTrace();
		}
		return fbList;
	}
	
	public static void main(String args[]){
		/** sample only **/
		List<DTOBase> fbList = getFBList("PAGE_ID", "APP_ID|APP_SECRET", 20);
		System.out.println(fbList.size());
		for(Object fbObj: fbList){
			FBDTO fb = (FBDTO) fbObj;
			System.out.println(fb.getType() + " " +fb.getMediaSource());	
		}
		
	}

}
