/*
 * Fetches params[0], decrypts it and parses it into Json_Service's three-part result array.
 */
package com.ZaldaRia.DeathPark.web_Services;

public class Download_File {

    public Download_File() {
    }

    public Object[] getConfig(String... params) throws Exception {
        return Json_Service.DeserializeFileComplex(Decrypt_Service.Decipher(Web_Services.downloadFile(params[0])));
    }
}
