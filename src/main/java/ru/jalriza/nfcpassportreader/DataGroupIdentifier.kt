/*
 * Maps each data group name to a short file identifier; DG1 to DG16 run consecutively, with DGn at
 * 256 + n.
 */
package ru.jalriza.nfcpassportreader

enum class DataGroupIdentifier(val fid: Short) {
    EF_SOD(285),
    EF_COM(286),
    EF_CARD_ACCESS(284),
    /**
     * Shares fid 285 with EF_SOD.
     */
    EF_CARD_SECURITY(285),
    EF_DG1(257),
    EF_DG2(258),
    EF_DG3(259),
    EF_DG4(260),
    EF_DG5(261),
    EF_DG6(262),
    EF_DG7(263),
    EF_DG8(264),
    EF_DG9(265),
    EF_DG10(266),
    EF_DG11(267),
    EF_DG12(268),
    EF_DG13(269),
    EF_DG14(270),
    EF_DG15(271),
    EF_DG16(272)
}
