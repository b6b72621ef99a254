# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path and links
# the app's resources over theirs with Debian's aapt2 (its type ids match the ids that the code
# names by number); Robolectric reads the result through test_config.properties.
set -e
T=target; mkdir -p $T/unpacked $T/flat $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
R=""; P=""
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/unpacked/$n; rm -rf $d; mkdir -p $d; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*'
  if [ -d $d/res ]; then
    aapt2 compile --dir $d/res -o $T/flat/$n.zip
    R="$R -R $T/flat/$n.zip"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  $T/flat/app.zip $R --auto-add-overlay --java $T/generated-sources/r --extra-packages ${P#:} --non-final-ids
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.quarira.pin.lock.screen.wallpaper\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
