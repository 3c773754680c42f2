package com.hd.alonewallpapers.alonepictures.sad.boy.girls.images;

public class accent {
    long ghana, mandin, insert, larson, harinarayan, filters;
    String silence, bishop;

    /**
     * Parses one comma-separated record of at least eight fields, with spaces stripped from every
     * field. A short record or a failed check leaves all numbers 0 and both strings empty.
     * String.split drops trailing empty fields, so "1,2,3,4,5,6,x," has only seven parts and is
     * rejected.
     */
    public accent(String data) {
        String[] dt = data.split(",");
        if (dt.length > 7) {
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
                this.ghana = Long.parseLong(dt[0]
                        .replace(" ", ""));
                this.mandin = Long
                        .parseLong(dt[1]
                                .replace(" ", ""));
                this.insert = Long
                        .parseLong(dt[2]
                                .replace(" ", ""));
                this.larson = Long
                        .parseLong(dt[3]
                                .replace(" ", ""));
                this.harinarayan = Long
                        .parseLong(dt[4]
                                .replace(" ", ""));

                // Only accepted records reach this, so a parsed 0 or -3 becomes 1. Rejected
                // records still leave harinarayan at 0.
                if (this.harinarayan < 1) {
                    this.harinarayan = 1;
                }

                this.filters = Long
                        .parseLong(dt[5]
                                .replace(" ", ""));
                // silence is lowercased and bishop keeps its case.
                this.silence = dt[6].replace(" ", "")
                        .toLowerCase();
                this.bishop = dt[7].replace(" ", "");

            } else {
                this.ghana = 0;
                this.mandin = 0;
                this.insert = 0;
                this.larson = 0;
                this.harinarayan = 0;
                this.filters = 0;
                this.silence = "";
                this.bishop = "";
            }

        } else {
            this.ghana = 0;
            this.mandin = 0;
            this.insert = 0;
            this.larson = 0;
            this.harinarayan = 0;
            this.filters = 0;
            this.silence = "";
            this.bishop = "";
        }
    }

    /**
     * True only for what Long.parseLong accepts: an optional sign and digits within long range.
     * Empty or overflowing text gives false.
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
