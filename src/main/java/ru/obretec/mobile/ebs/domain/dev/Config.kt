/*
 * Holds the fixed settings for every build flavor and maps a FlavorType to its Flavor. Each flavor
 * passes hosts, a media type, certificate names and flags to the Flavor constructor. It takes its
 * client id and secret from BuildConfig maps keyed by flavor name, and lists its CA files and the
 * download addresses for each CRL file. Int reuses Tcod's certificate data, and ProdLog extends
 * Prod by adding entries to Prod's maps. Objects are created on first use, so a missing
 * BuildConfig key fails only when that flavor is first requested.
 */
package ru.obretec.mobile.ebs.domain.dev

import ru.obretec.ebs.core.oldcore.api.dev.Flavor
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType.INTGOSTENV
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType.PROD
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType.PRODLOG
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType.TCODGOSTENV
import ru.obretec.mobile.ebs.BuildConfig

// Per-flavor value generated into BuildConfig, keyed by the flavor name; must be present.
private fun Map<String, String?>.buildConfigValue(flavorType: FlavorType) = this[flavorType.toString()]!!

object Config {

    /**
     * The when has no else, so adding a FlavorType value requires a new branch here. PROD is the
     * only branch that builds a new instance on each call; the other branches return the same
     * object every time.
     */
    fun getFlavor(flavorType: FlavorType): Flavor = when (flavorType) {
        TCODGOSTENV -> Tcod
        INTGOSTENV -> Int
        PROD -> Prod()
        PRODLOG -> ProdLog
    }

    /**
     * Test flavor with the secure, logging and debug flags all on; Int borrows its license key and
     * certificate maps.
     */
    private object Tcod : Flavor(
        "TEST-LICENSE-KEY",
        true,
        "mobsr/",
        "https://tcod.service.example/",
        "https://tcod.service.example:8896/",
        BuildConfig.FLAVOR_CLIENT_IDS.buildConfigValue(TCODGOSTENV),
        BuildConfig.FLAVOR_CLIENT_SECRETS.buildConfigValue(TCODGOSTENV),
        "https://2tls-tcod.service.example:8896/",
        "https://2tls-tcod.service.example:8892/",
        "2tls-tcod.service.example",
        "application/vnd.ebs.v1.mobile.android+json",
        "root_ca_soon_expire.cer",
        true,
        true,
        true,
        "adapter_crls",
        esiaTwoTinfoUrl = "https://2tls-tcod.service.example:8896/",
        esiaTinfoUrl = "https://2tls-tcod.service.example:8896",
        esiaGetCodeClientId = 210523,
        esiaLogId2 = 212256,
        esiaLogId3 = 212257,
        esiaMpaApiUrl = "https://esia-portal1.test.gosuslugi.ru/"
    ) {

        /**
         * Maps a key to a certificate file name; the first entry uses certRootCaName inherited
         * from Flavor.
         */
        override val caFiles = mapOf(
            "rootCaSoonExpire" to certRootCaName,
            "caGostEsiaRootName" to "gost_bio_rt_ru_root.der",
            "middleCaNameSoonExpire" to "middle_ca_dev_soon_expire.crt",
            "centralBankCaName1" to "central_bank.der",
            "centralBankCaName2" to "central_bank2.der",
            "mitmproxy_ca" to "mitmproxy_ca.der",
            "middleCaName" to "middle_ca_dev.der",
            "rootCa" to "root_ca.der"
        )

        /**
         * Each key names a CRL entry and maps to one or more addresses it can be downloaded from.
         */
        override val crlFiles = mapOf(
            "gost_esia_root_crl.der" to listOf(
                "http://reestr-pki.ru/cdp/guc2022.crl",
                "http://cdp1.example/cdp/guc2022.crl",
                "http://cdp2.example/cdp/guc2022.crl"
            ),
            "middle" to listOf("http://testca2012.cryptopro.ru/cdp/bff8e7ada48a9c0a2ef94b9a30749d8dc3ac1719.crl"),
            "crl" to listOf("http://testca2012.cryptopro.ru/cdp/8cb72361bd9d8627d1bbe58428dfcaf0b3a79626.crl"),
            "mitmproxy_crl" to listOf(
                "http://example.com/crl.crl",
                "http://testca2012.cryptopro.ru/cdp/bff8e7ada48a9c0a2ef94b9a30749d8dc3ac1719.crl"
            ),
            "middle_new" to listOf("http://testca2012.cryptopro.ru/cdp/04703fb089309436b9eb63866c3fa6d7c442fa2e.crl"),
            "root_new" to listOf("http://testca2012.cryptopro.ru/cdp/ad951af83e06a91f32908c553f5b48e462e066db.crl")
        )

        override val isSecure: Boolean = true
        override val isLoggingEnabled: Boolean = true
        override val isDebuggable: Boolean = true
    }

    /**
     * Reading Tcod.licenseKey makes Tcod initialise before Int, so a failed BuildConfig lookup in
     * Tcod also stops Int.
     */
    private object Int : Flavor(
        Tcod.licenseKey,
        true,
        "mob/",
        "https://int.service.example/",
        "https://int.service.example:8896/",
        BuildConfig.FLAVOR_CLIENT_IDS.buildConfigValue(INTGOSTENV),
        BuildConfig.FLAVOR_CLIENT_SECRETS.buildConfigValue(INTGOSTENV),
        "https://2tls-int.service.example:8896/",
        "https://int.service.example:8892/",
        "int.service.example",
        "application/vnd.ebs.v1.mobile.android+json",
        "root_ca_soon_expire.cer",
        true,
        true,
        true,
        "adapter_crls",
        esiaTwoTinfoUrl = "https://2tls-int.service.example:8896/",
        esiaTinfoUrl = "https://2tls-int.service.example:8896",
        esiaGetCodeClientId = 210523,
        esiaLogId2 = 212258,
        esiaLogId3 = 212259,
        esiaMpaApiUrl = "https://esia-portal1.test.gosuslugi.ru/"
    ) {

        /**
         * Shares Tcod's map instances, so both flavors use the same CA and CRL files.
         */
        override val caFiles = Tcod.caFiles

        override val crlFiles = Tcod.crlFiles

        /**
         * Only isDebuggable is overridden among the flags; isSecure and isLoggingEnabled keep what
         * Flavor defines.
         */
        override val isDebuggable: Boolean = true
    }

    /**
     * Open so that ProdLog can inherit its constructor arguments and maps. Because it is a class,
     * getFlavor(PROD) returns a fresh instance each time.
     */
    private open class Prod : Flavor(
        "PROD-LICENSE-KEY",
        false,
        "mob/",
        "https://service.example/",
        "https://gost.service.example/",
        BuildConfig.FLAVOR_CLIENT_IDS.buildConfigValue(PROD),
        BuildConfig.FLAVOR_CLIENT_SECRETS.buildConfigValue(PROD),
        "https://2tls.service.example/",
        "https://gost.service.example/",
        "gost.service.example",
        "application/vnd.ebs.v1.mobile.android+json",
        "gost_bio_rt_ru_root.der",
        true,
        true,
        true,
        "adapter_crls",
        esiaTwoTinfoUrl = "https://2tls.service.example/",
        esiaTinfoUrl = "https://2tls.service.example",
        esiaGetCodeClientId = 635072,
        esiaLogId2 = 1195830,
        esiaLogId3 = 1195829,
        esiaMpaApiUrl = "https://esia.gosuslugi.ru/"
    ) {

        /**
         * Six CA entries; ProdLog starts from this map.
         */
        override val caFiles: Map<String, String> = mapOf(
            "caName" to certRootCaName,
            "caGostEsiaRootName" to "esia_root.der",
            "centralBankCaName1" to "central_bank.der",
            "centralBankCaName2" to "central_bank2.der",
            "russianTrustedRootCaGost" to "russian_trusted_root_ca_gost_2025.der",
            "russianTrustedSubCaGost" to "russian_trusted_sub_ca_gost_2025.der",
        )

        /**
         * Three CRL entries, each with several download addresses; ProdLog adds its own entries on
         * top.
         */
        override val crlFiles: Map<String, List<String>> = mapOf(
            "gost_esia_root_crl.der" to listOf(
                "http://reestr-pki.ru/cdp/guc_gost12.crl",
                "http://cdp1.example/cdp/guc_gost12.crl",
                "http://cdp2.example/cdp/guc_gost12.crl"
            ),
            "crl" to listOf(
                "http://reestr-pki.ru/cdp/guc2022.crl",
                "http://cdp1.example/cdp/guc2022.crl",
                "http://cdp2.example/cdp/guc2022.crl"
            ),
            "nuc_crl" to listOf(
                "http://nuc-cdp.voskhod.ru/cdp/rootca_gost2025_d8485616c8db8142950c7c928bea37e711a5bdea.crl",
                "http://nuc-cdp.digital.gov.ru/cdp/rootca_gost2025_d8485616c8db8142950c7c928bea37e711a5bdea.crl"
            )
        )

    }

    /**
     * Prod's settings plus extra CA and CRL entries, with logging and debugging turned on.
     */
    private object ProdLog : Prod() {

        /**
         * Map plus returns a new map in which right-hand entries win on equal keys. None of these
         * three keys exist in Prod, so the result has 6 + 3 = 9 entries and Prod's map is
         * unchanged.
         */
        override val caFiles = super.caFiles + mapOf(
            "rootCaOnlyProdLog" to "root_ca_only_prodlog.cer",
            "middleCaNameOnlyProdLog" to "middle_ca_dev_only_prodlog.der",
            "mitmproxy_ca" to "mitmproxy_ca.der"
        )

        /**
         * Map plus a list of pairs adds each pair, giving 3 + 3 = 6 CRL entries. The mitmproxy_crl
         * entry here lists different addresses from Tcod's entry of the same name.
         */
        override val crlFiles = super.crlFiles + listOf(
            "middle_dev" to listOf("http://testca2012.cryptopro.ru/cdp/ad951af83e06a91f32908c553f5b48e462e066db.crl"),
            "crl_dev" to listOf("http://testca2012.cryptopro.ru/cdp/04703fb089309436b9eb63866c3fa6d7c442fa2e.crl"),
            "mitmproxy_crl" to listOf(
                "http://example.com/crl.crl",
                "http://testca2012.cryptopro.ru/cdp/ad951af83e06a91f32908c553f5b48e462e066db.crl"
            )
        )

        /**
         * Both flags are turned on here only, while Prod keeps the values it gets from Flavor.
         */
        override val isLoggingEnabled: Boolean = true
        override val isDebuggable: Boolean = true
    }
}
