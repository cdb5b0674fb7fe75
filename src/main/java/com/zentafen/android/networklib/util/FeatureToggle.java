package com.zentafen.android.networklib.util;

import android.os.Build;
import android.util.Log;

import com.zentafen.android.networklib.util.tls.Tls12SocketFactory;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * Use this class to enable or disable a feature in the application
 */
public class FeatureToggle {
	/** Always returns false. */
	public static boolean isAlwaysFalse(){ return false; }
	/**
	 * Regional sites are the primary sites plus Femme, Ourtime Latam and Ourtime Latam MX.
	 */
	public static boolean isAnyRegionalSite() {return isParPerfeito() || isDivinoAmor() || isSingleParentMeet() || isOurtimeBrazil() || isAnyLatamSite() 
			|| isGEncontros() || isFemme()|| isSingleParentMeet() || isOurtimeLatam() || isOurtimeLatamMx();}
	public static boolean isAnyPrimarySite() {return isParPerfeito() || isDivinoAmor() || isSingleParentMeet() || isOurtimeBrazil() || isAnyLatamSite() 
			|| isGEncontros() || isSingleParentMeet();}
	
	/** enumeration of sites with their site codes */
	public enum URLCode {
		/**
		 * Codes are compared against 176 by the is* checks below, and getSiteCode returns 176 for
		 * non-Latam sites, so these values must stay distinct.
		 */
		PAR_PERFEITO(124), DIVINO_AMOR(126), SINGLE_PARENT_MEET(173), OURTIME_BRAZIL(174), MATCH_LATAM(135), 
		MATCH_LATAM_BRAZIL(127), MATCH_LATINO(136), MATCH_AR(128), 
		G_ENCONTROS(125), FEMME(176), OURTIME_LATAM(180), OURTIME_LATAM_MX(179);
		private int code;
		
		URLCode(int code){
			this.code = code;
		}
		
		public int getCode(){
			return code;
		}
	}
	
	public static boolean isAnyLatamSite(){
		return isMatchLatino() || isMatchLatam() || isOurtimeLatamMx() || 
				isOurtimeLatam();
	}
	
	/**
	 * Each site check is true only when that site's code equals 176; of the listed codes only
	 * FEMME has it.
	 */
	public static boolean isMatchLatino() {
		return URLCode.MATCH_LATINO.getCode() == 176;
	}
	
	public static boolean isMatchLatamBrazil() {
		return URLCode.MATCH_LATAM_BRAZIL.getCode() == 176;
	}
	
	public static boolean isMatchLatam() {
		return URLCode.MATCH_LATAM.getCode() == 176;
	}

	public static boolean isGEncontros() {
		return URLCode.G_ENCONTROS.getCode() == 176;
	}
	
	public static boolean isFemme() {
		return URLCode.FEMME.getCode() == 176;
	}
	
	public static boolean isEncontrosOrFemme() {
		return isGEncontros() || isFemme();
	}

	public static boolean isDivinoAmor() {
		return URLCode.DIVINO_AMOR.getCode() == 176;
	}

	public static boolean isParPerfeito() {
		return URLCode.PAR_PERFEITO.getCode() == 176;
	}
	
	public static boolean isSingleParentMeet() {
		return URLCode.SINGLE_PARENT_MEET.getCode() == 176;
	}
	
	public static boolean isOurtimeBrazil() {
		return URLCode.OURTIME_BRAZIL.getCode() == 176;
	}
	
	public static boolean isOurtimeLatam() {
		return URLCode.OURTIME_LATAM.getCode() == 176;
	}
	
	public static boolean isOurtimeLatamMx() {
		return URLCode.OURTIME_LATAM_MX.getCode() == 176;
	}

	public static boolean isAnyCoreSite() {
		return isParPerfeito() || isDivinoAmor() || isSingleParentMeet() || isOurtimeBrazil() || isGEncontros() || isFemme();
	}
	
	public static boolean isCoreFeatureEnabled(){
		return isAnyCoreSite();
	}

	/** The search grid's header row is the core sites' renewal upsell (SearchProfilesAdapter). */
	public static boolean isSearchHeaderEnabled(){
		return isCoreFeatureEnabled();
	}

	/** The search page's TAC upsell is shown on the regional sites. */
	public static boolean isTacEnabled(){
		return isAnyRegionalSite();
	}

	/** Divino Amor's search filters leave out drink and smoke, and the seek choice with them. */
	public static boolean hidesHabitFilters(){
		return isDivinoAmor();
	}

	/** Femme members all seek women, so its search filters have no seek choice. */
	public static boolean hidesSeekChoice(){
		return isFemme();
	}
	
	/** Match Latam and Match Latino members belong to the site of their country (SiteDetail). */
	public static boolean isSiteSelectionEnabled(){
		return isMatchLatam() || isMatchLatino();
	}

	/** Ourtime Latam and MX are the alternate sites (SiteDetail.spanishAltSites) a member is switched to. */
	public static boolean isSiteSwitchEnabled(){
		return isOurtimeLatam() || isOurtimeLatamMx();
	}

	public static boolean isAlternateSite(){
		return isOurtimeLatam() || isOurtimeLatamMx();
	}

	/** The renewal upsell is offered on the core sites (UpsellHandler). */
	public static boolean isUpsellEnabled(){
		return isCoreFeatureEnabled();
	}

	/** Single Parent Meet's search filter asks about kids. */
	public static boolean isKidsFilterEnabled(){
		return isSingleParentMeet();
	}

	/** Only Match Latino serves members in the US; the other sites leave it out of their countries. */
	public static boolean isUsExcludedFromCountryList(){
		return !isMatchLatino();
	}

	/** The regional sites run the localized sign-up flow (normalized month names, the email check dialog). */
	public static boolean isLocalizedFlow(){
		return isAnyRegionalSite();
	}

	/** The Ourtime sites preselect an older birth year. */
	public static boolean isOlderDefaultYearEnabled(){
		return isOurtimeBrazil() || isOurtimeLatam() || isOurtimeLatamMx();
	}

	/** Match Latam and Match Latino pick the member's site from the chosen country. */
	public static boolean isSiteByCountryEnabled(){
		return isMatchLatam() || isMatchLatino();
	}

	/** Ourtime Latam and MX pick the member's alternate site from the chosen country. */
	public static boolean isAltSiteByCountryEnabled(){
		return isOurtimeLatam() || isOurtimeLatamMx();
	}

	/** The sites chosen by country list only the countries they serve. */
	public static boolean isSupportedCountriesEnabled(){
		return isSiteByCountryEnabled();
	}

	public static boolean isSupportedCountriesPresetEnabled(){
		return isAltSiteByCountryEnabled();
	}

	/** The Latam sites keep the list's first ("all") entry at the top of the cities. */
	public static boolean isTopCityEntryEnabled(){
		return isAnyLatamSite();
	}

	public static boolean isDefaultCityEntryEnabled(){
		return isEncontrosOrFemme();
	}

	/** Femme is for women seeking women: sign-up presets and hides the seeking choice. */
	public static boolean isWomenOnlyEdition(){
		return isFemme();
	}

	public static boolean isSameGenderEdition(){
		return isFemme();
	}

	public static boolean isOppositeGenderEdition(){
		return !isFemme();
	}

	public static boolean isSeekingSameGender(){
		return isFemme();
	}

	/** Divino Amor's religion questions use its denominations (R.array.da_religion_array) and religion attitude. */
	public static boolean isReligionDenominationSite(){
		return isDivinoAmor();
	}

	public static boolean isCustomReligionListEnabled(){
		return isDivinoAmor();
	}

	public static boolean isReligionAttitudeEnabled(){
		return isDivinoAmor();
	}

	/** The regional sites offer the message options (templates) and gate replies behind the subscription upsell. */
	public static boolean isMessageOptionsEnabled(){
		return isAnyRegionalSite();
	}

	public static boolean isMessageUpsellEnabled(){
		return isAnyRegionalSite();
	}

	/** The core sites draw the online border of phone contacts wider. */
	public static boolean isWideBorderEnabled(){
		return isAnyCoreSite();
	}

	/** The regional sites take app feedback by email. */
	public static boolean isEmailFeedbackEnabled(){
		return isAnyRegionalSite();
	}

	/** The sites without a store code of their own (RateOurAppHelper) use the app name: Match Latam and Match Latino. */
	public static boolean isAppNameStore(){
		return isMatchLatam() || isMatchLatino();
	}

	/** No site drops the single-choice pages of the onboarding survey. */
	public static boolean isShortSurvey(){
		return isAlwaysFalse();
	}

	public static boolean isAnySiteEnabled(){
		return isAnyRegionalSite();
	}
	
	/**
	 * Latam sites use the current site's group code instead of 176. A non-numeric group code makes
	 * parseInt throw NumberFormatException to the caller.
	 */
	public static int getSiteCode() {
		return (!isAnyLatamSite() && !isOurtimeLatam() && !isOurtimeLatamMx())? 
				176 : Integer.parseInt(SiteDetail.getCurrent().getGroupCode());
	}

   public static String getSiteCodeString()  {
      return String.valueOf(getSiteCode());
   }
	
	/** BEGIN Locale related methods */
	
	public static boolean isNotLocalized() {
		// True only for a non-regional site whose SiteUtils code is not 1.
		return !isAnyRegionalSite() && SiteUtils.getSiteCode() != 1;
	}

   public static java.util.Locale getLocale()   {
      // SiteUtils code 1 wins over the regional check. Only regional sites use the fallback site's
      // locale; everything else gets English.
      return SiteUtils.getSiteCode() == 1 ? Locale.ENGLISH
         : isAnyRegionalSite()? SiteDetail.fallbackSite.getLocale() : Locale.ENGLISH;
   }
	/** END Locale related methods */
	
	public static double scaleForSite(final double cost) {
		// Par Perfeito costs are divided by 30, e.g. 60.0 becomes 2.0; other sites get the cost
		// unchanged.
		return isParPerfeito() ? cost/30.0 : cost;
	}

	/** The daily-price promo adds the unscaled price as a reference where scaleForSite scales prices (PromoFragmentDailyPrice). */
	public static boolean isDailyPriceReferenceEnabled(){
		return isParPerfeito();
	}

	/** Enable tls 1.2 compatibility mode on API 16 to 20 devices
	 *
	 * @param clientBuilder an existing OkHttpClient.Builder to modify
	 * @return the modified builder, with tls 1.2 compatibility mode enabled if necessary
	 */
	public static OkHttpClient.Builder enableTls12Compat(OkHttpClient.Builder clientBuilder) {
		// Only API 16 to 20 get the TLS 1.2 setup
		if (!((Build.VERSION.SDK_INT >= 16) && (Build.VERSION.SDK_INT < 21))) {
			// Other API levels get the builder back untouched.
			return clientBuilder;
		}

		try {
			final TrustManagerFactory trustManagerFactory =
					TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust store.
			trustManagerFactory.init((KeyStore) null);
			final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
			// OkHttp needs a single X509TrustManager alongside the socket factory, so any other
			// setup is rejected here and ends in the catch below.
			if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
				throw new IllegalStateException(
						"Unexpected default trust managers:" + Arrays.toString(trustManagers));
			}
			final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

			// Force use of TLS 1.2
			final SSLContext tlsContext = SSLContext.getInstance("TLSv1.2");
			tlsContext.init(null, new TrustManager[] { trustManager }, null);
			final SSLSocketFactory sslSocketFactory = tlsContext.getSocketFactory();

			// The TLSv1.2 factory is wrapped in Tls12SocketFactory before OkHttp gets it.
			clientBuilder.sslSocketFactory(new Tls12SocketFactory(sslSocketFactory), trustManager);
			ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
				.tlsVersions(TlsVersion.TLS_1_2)
					.build();

			// COMPATIBLE_TLS and CLEARTEXT follow the 1.2-only spec so servers it cannot serve,
			// and plain http URLs, still have a spec.
			List<ConnectionSpec> specs = new ArrayList<>();
			specs.add(cs);
			specs.add(ConnectionSpec.COMPATIBLE_TLS);
			specs.add(ConnectionSpec.CLEARTEXT);

			clientBuilder.connectionSpecs(specs);

		} catch (Exception exc) {
			// Any failure is logged and the builder is returned with whatever was already set; the
			// caller never sees the exception.
			Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
		}
		return clientBuilder;
	}
}
