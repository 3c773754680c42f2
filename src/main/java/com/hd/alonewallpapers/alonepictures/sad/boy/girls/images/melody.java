/*
 * A plain data holder that Gson fills from the "customized" JSON by matching field names. bird and
 * preserves read inuyasha31, inuyasha32, inuyasha41, signifies, venu and manners.
 */
package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

public class melody {

	public String inuyasha11;
	public String inuyasha12;

	public long signifies;

	public String manners;
	
	public long higher, deficiency;

	public String venu;
	public long variance, injured;
	
	public String apostle;
	public String sanchit;
	
	public String inuyasha21;
	public String inuyasha22;

	public String inuyasha31;
	public String inuyasha32;

	public String inuyasha41;
	public String inuyasha42;
	
}
