#!/bin/bash
# Packs src/main under the ids in R.java; the pom passes the jars.
set -e
mkdir -p target/public/values
awk 'BEGIN {print "<resources>"} END {print "</resources>"} /class/ {t = $5}
  / int / {n = $4; if (t == "style") gsub("_", ".", n); printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, n, $6}' \
  src/main/java/com/zensanex/ontiv/R.java > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay -I "$1" -F target/resources.ap_
cd target && jar xf "$2" classes.jar && cd test-classes && jar xf ../classes.jar
