/*
 * Turns one comma-separated record into six long settings, a network name and a unit id. Fields 0
 * to 5 must each parse as a long once spaces are removed. If any of them fails, or there are fewer
 * than eight fields, every field is set to zero or an empty string instead. isNumeric does the
 * check by trying the same parse that the constructor then repeats.
 */
package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

public class accent {
    long displayLimit, herefordMillis, clickLimit, delay, interval, limit;
    String network, unitId;

    public accent(String data) {
        // String.split drops trailing empty strings, so seven values followed by a comma give
        // seven parts and the record is rejected. Parts after the eighth are ignored.
        String[] dt = data.split(",");
        if (dt.length > 7) {
            // Only plain spaces are removed, so " 1 5 " reads as 15, while a tab inside a field
            // still makes it fail.
            if (isNumeric(dt[0]
                    .replace(" ", ""))
                    && isNumeric(dt[1]
                    .replace(" ", ""))
                    && isNumeric(dt[2]
                    .replace(" ", ""))
                    && isNumeric(dt[3]
                    .replace(" ", ""))
                    && isNumeric(dt[4]
                    .replace(" ", ""))
                    && isNumeric(dt[5]
                    .replace(" ", ""))) {
                this.displayLimit = Long.parseLong(dt[0]
                        .replace(" ", ""));
                this.herefordMillis = Long
                        .parseLong(dt[1]
                                .replace(" ", ""));
                this.clickLimit = Long
                        .parseLong(dt[2]
                                .replace(" ", ""));
                this.delay = Long
                        .parseLong(dt[3]
                                .replace(" ", ""));
                this.interval = Long
                        .parseLong(dt[4]
                                .replace(" ", ""));

                // Only accepted records reach this, so a parsed 0 or -3 becomes 1. Rejected
                // records still leave interval at 0.
                if (this.interval < 1) {
                    this.interval = 1;
                }

                this.limit = Long
                        .parseLong(dt[5]
                                .replace(" ", ""));
                // network is lowercased and unitId keeps its case.
                this.network = dt[6].replace(" ", "")
                        .toLowerCase();
                this.unitId = dt[7].replace(" ", "");

            } else {
                this.displayLimit = 0;
                this.herefordMillis = 0;
                this.clickLimit = 0;
                this.delay = 0;
                this.interval = 0;
                this.limit = 0;
                this.network = "";
                this.unitId = "";
            }

        } else {
            this.displayLimit = 0;
            this.herefordMillis = 0;
            this.clickLimit = 0;
            this.delay = 0;
            this.interval = 0;
            this.limit = 0;
            this.network = "";
            this.unitId = "";
        }
    }

    /**
     * Long.parseLong accepts a leading + or -, so "-3" passes. An empty string, or a value outside
     * the long range, returns false.
     */
    public boolean isNumeric(String s) {
        try {
            Long.parseLong(s);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
