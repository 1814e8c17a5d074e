package com.selvovik.co.http;

import org.json.JSONObject;

/**
 * One answer of the bank's server: {"STS": true|false, "CODE": int, "MSG": "...", "DATA": ...}.
 * DATA is kept as its JSON text, so that each API method parses it into its own beans.
 */
public class ResponseData {

    private boolean STS;
    private int CODE;
    private String MSG = "";
    private String DATA = "";

    /**
     * Reads an answer body. A body that is not a JSON object gives STS false with the body as MSG.
     */
    public static ResponseData parse(String body) {
        ResponseData data = new ResponseData();
        try {
            JSONObject obj = new JSONObject(body);
            data.STS = obj.optBoolean("STS");
            data.CODE = obj.optInt("CODE");
            data.MSG = obj.optString("MSG");
            data.DATA = obj.optString("DATA");
        } catch (Exception e) {
            data.MSG = body;
        }
        return data;
    }

    public boolean getSTS() {
        return STS;
    }

    public int getCODE() {
        return CODE;
    }

    public String getMSG() {
        return MSG;
    }

    public String getDATA() {
        return DATA;
    }

    @Override
    public String toString() {
        return "ResponseData{STS=" + STS + ", CODE=" + CODE + ", MSG='" + MSG + "', DATA=" + DATA + "}";
    }
}
