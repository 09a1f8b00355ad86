#!/usr/bin/env bash
# Build step called by pom.xml: unpacks the AARs that maven-dependency-plugin copied to target/aars,
# puts their classes on the class path, makes R with Debian's aapt and tells Robolectric where the
# resources are.
set -e
cd "$(dirname "$0")"
t=target
res="" packages=""
for aar in $t/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    case "$aar" in
        *androidx.test*) classes=$t/test-classes ;;
        *) classes=$t/classes
           [ -d "$dir/res" ] && res="$res -S $dir/res"
           packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")" ;;
    esac
    mkdir -p "$classes"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res -A src/main/assets \
    -J $t/generated-sources/r --extra-packages "${packages#:}" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.bradanor.lovesmsmessagescollection
END
