/*
 * Holds a fixed list of certificate pins, built once in the constructor and exposed through a
 * public final field. Each pin pairs a host pattern with a Base64 hash string. ServiceFactory kind
 * 0 creates instances of this class.
 */
package app.security;

import app.collections2.CollectionIndexKt;

import java.util.List;

public final class PinnedCertificates {
    /**
     * Raw List whose elements are CertificatePin objects. The field is final, but the list it
     * names is whatever listOf returns.
     */
    public final List pins;

    public PinnedCertificates() {
        // There are fourteen pins over two host patterns: twelve for the first pattern and two for
        // the second. One hash appears under both patterns.
        this.pins = CollectionIndexKt.listOf(new CertificatePin[]{new CertificatePin("**.sberbank.ru", "4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng="), new CertificatePin("**.sberbank.ru", "RkhWTcfJAQN/YxOR12VkPo+PhmIoSfWd/JVkg44einY="), new CertificatePin("**.sberbank.ru", "86fLIetopQLDNxFZ0uMI66Xpl1pFgLlHHn9v6kT0i4I="), new CertificatePin("**.sberbank.ru", "IQBnNBEiFuhj+8x6X8XLgh01V9Ic5/V3IRQLNFFc7v4="), new CertificatePin("**.sberbank.ru", "hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU="), new CertificatePin("**.sberbank.ru", "Vu4+B6PSzUSmrPZia7tPO6DJsPKYY1Uuw4xs4pcf9bk="), new CertificatePin("**.sberbank.ru", "LrLVqGD+UOnCQjaFUpgBUORdtTIaWwBeJtZ2JTpAm/U="), new CertificatePin("**.sberbank.ru", "S0mHTmqv2QhJEfy5vyPVERSnyMEliJzdC8RXduOjhAs="), new CertificatePin("**.sberbank.ru", "v5hq7yRUY+L0KLZE4Yuah8/lWCR5ETQj2c04Erdd5LA="), new CertificatePin("**.sberbank.ru", "MbrhGKaFAjJt41vKPtRFW0Ppc3D7OsvmWz1UeYPO+4Q="), new CertificatePin("**.sberbank.ru", "StBNet6h9JVhiRNnUJJaqVodKayDe7uOe/7RYUQKlZc="), new CertificatePin("**.sberbank.ru", "BEeqSxjEi56NsW6RgJKG3Sfv1qULqA0whOuecLqOHco="), new CertificatePin("**.salute-solutions.ru", "BEeqSxjEi56NsW6RgJKG3Sfv1qULqA0whOuecLqOHco="), new CertificatePin("**.salute-solutions.ru", "7jmQNb8cKhITEInR2yl38ph7p79ZrkHA01Wc6Gx9PcE=")});
    }
}
