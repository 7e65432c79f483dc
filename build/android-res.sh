#!/usr/bin/env bash
# Unpacks the AARs, puts their classes on the class path, runs aapt for R.java and the resources apk,
# and writes Robolectric's test_config.properties. Settings come from the pom as environment variables.
set -euo pipefail
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then bash "$BASEDIR/build/setup.sh"; fi

mkdir -p "$AAR_DIR" "$R_DIR" "$TARGET/classes" "$TARGET/test-classes"
stamp="$TARGET/resources.ap_"

unpack() { # $1 aar file, $2 classes destination
  local f=$1 dest=$2 name d
  name=$(basename "$f" .aar); d="$AAR_DIR/$name"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
  done
}

for f in "$AAR_FILES"/*.aar; do unpack "$f" "$TARGET/classes"; done
if [ -d "$TEST_AAR_FILES" ]; then for f in "$TEST_AAR_FILES"/*.aar; do unpack "$f" "$TARGET/test-classes"; done; fi

res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
for f in "$AAR_FILES"/*.aar; do
  d="$AAR_DIR/$(basename "$f" .aar)"
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -a -c "${pkg//.//}/R\\$" >/dev/null; then pkgs+=("$pkg"); fi
done

newest=$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/AndroidManifest.xml" "$AAR_FILES" -newer "$stamp" 2>/dev/null | head -n1 || true)
if [ ! -f "$stamp" ] || [ -n "$newest" ] || [ ! -d "$R_DIR/${APP_PACKAGE//.//}" ]; then
  rm -rf "$R_DIR"; mkdir -p "$R_DIR"
  assets=(); [ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
  aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
    "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$R_DIR" -F "$stamp"
fi

cfg="$TARGET/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_merged_assets=$BASEDIR/src/main/assets
android_resource_apk=$stamp
android_custom_package=$APP_PACKAGE
CFG
