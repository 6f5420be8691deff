package com.galdano.seven;

import adapter.CountryListAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import actions.ActivityClickListener;

import chooser.CountryItemClickListener;

import strings.StringDecoder;

/**
 * Screen with a back button and a list whose rows come from the countries array. All of its setup
 * takes place in onCreate.
 */
public class OpenVPNCountryListActivity extends Activity {
    /**
     * This alias is fixed to the instance at construction and is final, so it always refers to
     * this same activity.
     */
    public final OpenVPNCountryListActivity activity = this;

    /**
     * These fields are public but are filled only in onCreate. Code that reads them earlier sees
     * null.
     */
    public ImageButton backButton;
    public ListView countryList;
    public String[] countries;

    /**
     * This method is final, so subclasses cannot replace or reorder this setup. All view wiring
     * happens only here, so the public fields stay null until it has run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must run before anything else in the method; Android throws SuperNotCalledException
        // if an activity's onCreate never reaches the superclass.
        super.onCreate(savedInstanceState);
        // The layout is referenced by its raw resource id rather than an R.layout constant, so it
        // does not follow a rename of the layout. It must name a layout that contains both
        // button_backtomain and ListView01. findViewById returns null for an id missing from the
        // inflated view, and the setOnClickListener calls below would then throw a
        // NullPointerException. This call must also come before the findViewById lookups, which
        // search only the content already set.
        setContentView(2131623998);

        backButton = findViewById(R.id.button_backtomain);
        countryList = findViewById(R.id.ListView01);

        // Each entry is decoded with the key given as its second argument, and entries sharing a
        // key sit next to each other. The array is rebuilt on every onCreate, so each recreation
        // of the activity, such as after a configuration change, decodes every entry again. The
        // order here is the order handed to the adapter below, so inserting or removing an entry
        // shifts the index of every later one.
        countries = new String[]{
                StringDecoder.decode("ScKit-75d596c454c9e6b4f7fe9ef9f0871e56", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-d5b150ec1f2af40b38655996e98120e6", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-4d57aaac4f5db5a296ff3b1e0fcbd498", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-103a27495cca08bc7c63b10b4f1b2596", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-50b96e14e1e2299852fbe332ef9693f8", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-0d6a0a18dbd0bb0c85631df70cb1d2f0", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-91578cc619b2d21054f2ff9e5ca919b1", "ScKit-fe533052aa4e8457"),
                StringDecoder.decode("ScKit-4a086a8bf618bbf58395af693d43b63edd01bc10f63c3e0b25bc522fe1a8846a", "ScKit-fe533052aa4e8457"),
                StringDecoder.decode("ScKit-572837593c5baa4589ff2c1cddb08985", "ScKit-fe533052aa4e8457"),
                StringDecoder.decode("ScKit-2172515de1f407f3cb7dbae1aa4ff17be6320fec28c656f6bef72f619541141d", "ScKit-fe533052aa4e8457"),
                StringDecoder.decode("ScKit-de8d419f94cc911d26af7a35a2e1da88", "ScKit-fe533052aa4e8457"),
                StringDecoder.decode("ScKit-905d0af80e67fb30d134b2a8573cb742", "ScKit-fe533052aa4e8457"),
                StringDecoder.decode("ScKit-ed74df4bc3633edebd2ad9667f69e262", "ScKit-fe533052aa4e8457"),
                StringDecoder.decode("ScKit-3d93bfa42bf1e2a7629f0da6601bd320", "ScKit-687e1ed12b50f47d"),
                StringDecoder.decode("ScKit-1e504a980d046ed67895989c9d062f84", "ScKit-687e1ed12b50f47d"),
                StringDecoder.decode("ScKit-ef1b70f13b77a8256580b4650566e18d", "ScKit-687e1ed12b50f47d"),
                StringDecoder.decode("ScKit-2b3d191eb699c9f4cb2112f2170a9376", "ScKit-687e1ed12b50f47d"),
                StringDecoder.decode("ScKit-f280710ad00de7841a98ab528bfe9e8e", "ScKit-687e1ed12b50f47d"),
                StringDecoder.decode("ScKit-7400e42d561208fef5d8a2fb88123de0", "ScKit-687e1ed12b50f47d"),
                StringDecoder.decode("ScKit-6fabe48da6b6bb3e82a3f91f05bca8b3", "ScKit-687e1ed12b50f47d"),
                StringDecoder.decode("ScKit-5f0b3a7562fb7c52f470825f51fd1cb2c21633dcbc6e4ffec7ed70dcbcd42abd", "ScKit-201e083bbdf6a5f2"),
                StringDecoder.decode("ScKit-856ee812fe9ea819d7436b6df52db8f8", "ScKit-201e083bbdf6a5f2"),
                StringDecoder.decode("ScKit-6bc2e12ec81af5de9ed680fda38a5bdc", "ScKit-201e083bbdf6a5f2"),
                StringDecoder.decode("ScKit-5598576d670250c6302312664f3036ea", "ScKit-201e083bbdf6a5f2"),
                StringDecoder.decode("ScKit-58c8b5528ea6cb58963dfb339511e99d", "ScKit-201e083bbdf6a5f2"),
                StringDecoder.decode("ScKit-396da94fd16f57c550e43cf84af6e2b8", "ScKit-201e083bbdf6a5f2"),
                StringDecoder.decode("ScKit-94465a1940f251ef7e14af1feba198ac", "ScKit-201e083bbdf6a5f2"),
                StringDecoder.decode("ScKit-1f5a9a34c4f82086ccfae47474be91f0", "ScKit-621c7d3ed1f98922"),
                StringDecoder.decode("ScKit-dea8b15a53345464b56c4114d19e2d23", "ScKit-621c7d3ed1f98922"),
                StringDecoder.decode("ScKit-e34ef2189d78889c3287ef59b9168c98", "ScKit-621c7d3ed1f98922"),
                StringDecoder.decode("ScKit-0c7a63ae3b9bcbb57c0d3808e8a11ba099e032691a661cafcb78395a44526136", "ScKit-621c7d3ed1f98922"),
                StringDecoder.decode("ScKit-9fba9f0839f23878923c335855a868cd", "ScKit-621c7d3ed1f98922"),
                StringDecoder.decode("ScKit-449c719b046e0fa678cc74d28c2e5751", "ScKit-621c7d3ed1f98922"),
                StringDecoder.decode("ScKit-08f9330e2b12131391907a437f1766ad", "ScKit-621c7d3ed1f98922"),
                StringDecoder.decode("ScKit-4e5cebc4488a132205fee036b1d29543", "ScKit-116290fa120a559a"),
                StringDecoder.decode("ScKit-34ccca0d40c02129ca3045db79668a35", "ScKit-116290fa120a559a"),
                StringDecoder.decode("ScKit-1c9bd9e0b70d80069c7cea378ef5714a", "ScKit-116290fa120a559a"),
                StringDecoder.decode("ScKit-ab6e6feb6327fd3c0f40fe9678b18c19", "ScKit-116290fa120a559a"),
                StringDecoder.decode("ScKit-5e1198c7f35eb1c6996cb1b967a4e9c2", "ScKit-116290fa120a559a"),
                StringDecoder.decode("ScKit-e6427567899d19fe9e7a509058841a64", "ScKit-116290fa120a559a"),
                StringDecoder.decode("ScKit-ac71ae3f790fa998dcb8290dd7a0d8f8fe3d017c9d84e1c8b40ebc1119579d4b", "ScKit-d32b10f8186f0c4f"),
                StringDecoder.decode("ScKit-c9bd2cb3cb7d2a538a7bc3696ed973c2d904eb51f06401e4b2fac834160284f6", "ScKit-d32b10f8186f0c4f"),
                StringDecoder.decode("ScKit-bbf80929e9ffbc3fbc2926d06c986a69ea92d793beedd5c9f56ed00447f100b3205c030c0f7b9f194a6d51668ed683d4", "ScKit-d32b10f8186f0c4f"),
                StringDecoder.decode("ScKit-7b9a61f18ffe1b8d531cc32191164119", "ScKit-d32b10f8186f0c4f"),
                StringDecoder.decode("ScKit-7048bb2cbe87e523881978a633746444", "ScKit-d32b10f8186f0c4f"),
                StringDecoder.decode("ScKit-9237566de0a77bafe93e5f50a9a119b65eff9f3ff402151aa259c63bd454fc2c", "ScKit-d32b10f8186f0c4f"),
                StringDecoder.decode("ScKit-23b50743b51ed247e3318c317034a6ff", "ScKit-d32b10f8186f0c4f"),
                StringDecoder.decode("ScKit-e9f4b6a60999b53c4e7e378cdf2eb2c6", "ScKit-fb916fa8b0aac4fa"),
                StringDecoder.decode("ScKit-db0b9b03977b2390b0ecf376cf77a72d", "ScKit-fb916fa8b0aac4fa"),
                StringDecoder.decode("ScKit-3d203370cb3fa686d1d63277329772c4", "ScKit-fb916fa8b0aac4fa"),
                StringDecoder.decode("ScKit-d20e0afea775f1f4225241b764083917", "ScKit-fb916fa8b0aac4fa"),
                StringDecoder.decode("ScKit-93180c695447685abe39bd0cdb88c9ae", "ScKit-fb916fa8b0aac4fa"),
                StringDecoder.decode("ScKit-2058b3c86ae51df5b853a4bfcb829d0b32aade5fe894958434145e9b131a3a8e", "ScKit-fb916fa8b0aac4fa"),
                StringDecoder.decode("ScKit-1174b0ae549f067895e35d1cd7a3bb5c", "ScKit-036a4f9e7e11bdaf"),
                StringDecoder.decode("ScKit-0a155935dbae7013455b6fcd791d82b2", "ScKit-036a4f9e7e11bdaf"),
                StringDecoder.decode("ScKit-5f35d4c65beee44bb38072b51f3db779fa354407ee9e0378e21d6547140586dc", "ScKit-036a4f9e7e11bdaf"),
                StringDecoder.decode("ScKit-37139b25ce7d1978bb3e8f8fb442ab57", "ScKit-036a4f9e7e11bdaf"),
                StringDecoder.decode("ScKit-153540830c51cd63c64c445392ffe6fd", "ScKit-036a4f9e7e11bdaf"),
                StringDecoder.decode("ScKit-4d57aaac4f5db5a296ff3b1e0fcbd498", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-214028a1a716ac04e080cffcf736fc19", "ScKit-036a4f9e7e11bdaf"),
                StringDecoder.decode("ScKit-3323b1578d2c430ec0d19d4487e5202a", "ScKit-ed96c7d505eba840"),
                StringDecoder.decode("ScKit-d4303b66113bd153625310ea4ef90de7", "ScKit-ed96c7d505eba840"),
                StringDecoder.decode("ScKit-ed73ce7e5486b0d22a509299be88a8a9a7d2b4fcfbacfaaca732d5832e1599bf", "ScKit-ed96c7d505eba840"),
                StringDecoder.decode("ScKit-07c7691b971171a7d31760e7b4aa1b2e", "ScKit-ed96c7d505eba840"),
                StringDecoder.decode("ScKit-0fcb2abf1caf06ee41e07808a78f22b4", "ScKit-ed96c7d505eba840"),
                StringDecoder.decode("ScKit-7fff8f34e9753bc092fbaa590686a66f", "ScKit-ed96c7d505eba840"),
                StringDecoder.decode("ScKit-5b9aeda1fdbba2e58aca813938d8342a", "ScKit-7f461b466513c22a"),
                StringDecoder.decode("ScKit-9eaff429a5d5b2331f7134cd2594f401", "ScKit-7f461b466513c22a"),
                StringDecoder.decode("ScKit-c9351f6120b3220a41a292670a5ed6dc", "ScKit-7f461b466513c22a"),
                StringDecoder.decode("ScKit-42303b83562245e16ef19cb3969af858", "ScKit-7f461b466513c22a"),
                StringDecoder.decode("ScKit-3d7fa4f1bde670be03d61b5487a8d382", "ScKit-7f461b466513c22a"),
                StringDecoder.decode("ScKit-3a75ad2087388569f6ece388a68e13c5", "ScKit-7f461b466513c22a"),
                StringDecoder.decode("ScKit-56a5139218a12edfd273e48c13594278", "ScKit-20bd02e2a893ea70"),
                StringDecoder.decode("ScKit-e711ff4fff31a2468853a1da0b703e88e129597c526287fd7a8becdf45a0bbcb", "ScKit-20bd02e2a893ea70"),
                StringDecoder.decode("ScKit-1eb7bad942bb88002c6123c318f83caf", "ScKit-20bd02e2a893ea70"),
                StringDecoder.decode("ScKit-d6446104d8ae3b153c5688cc00408670", "ScKit-20bd02e2a893ea70"),
                StringDecoder.decode("ScKit-103a27495cca08bc7c63b10b4f1b2596", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-7b04190bc5d56843c95d30948771cda2", "ScKit-20bd02e2a893ea70"),
                StringDecoder.decode("ScKit-06ccdbf389a94d88d45984db614072b0", "ScKit-20bd02e2a893ea70"),
                StringDecoder.decode("ScKit-761b057b4b0d5ad526d85299f461888a", "ScKit-3b3e7e131af2b7d7"),
                StringDecoder.decode("ScKit-7d5a939e845099fd6a10901421ee2a44", "ScKit-3b3e7e131af2b7d7"),
                StringDecoder.decode("ScKit-9f71456cb70c68944ee2c1495ebc5dd0", "ScKit-3b3e7e131af2b7d7"),
                StringDecoder.decode("ScKit-b1cdfdf5fba9ce3238cc98ee6f373fa4", "ScKit-3b3e7e131af2b7d7"),
                StringDecoder.decode("ScKit-4f37569b77501ffa5fcb6226237057c1", "ScKit-3b3e7e131af2b7d7"),
                StringDecoder.decode("ScKit-2fe7d74e997d07f783bf22c1c2c378e2", "ScKit-3b3e7e131af2b7d7"),
                StringDecoder.decode("ScKit-1ade86f2669422523711df983c0a7779", "ScKit-c4cc99ef9dc035e8"),
                StringDecoder.decode("ScKit-80f7915d810875818b44de98abf7b569", "ScKit-c4cc99ef9dc035e8"),
                StringDecoder.decode("ScKit-2b2340e69e3eaf57440bf02e6cdb20179cde7dc98273e59d4ed6160b8a11f600", "ScKit-c4cc99ef9dc035e8"),
                StringDecoder.decode("ScKit-44cd2a3e58dda14cdaafd7bc888ae768189579348b4c18852c028155a497cb7a", "ScKit-c4cc99ef9dc035e8"),
                StringDecoder.decode("ScKit-f46f9cc38c350cfcb097752dc2a755f9", "ScKit-c4cc99ef9dc035e8"),
                StringDecoder.decode("ScKit-6aafc39ec8ca7bc9266e594f2b7e25d089188cdb5e3e07e204acbec0698c975d", "ScKit-c4cc99ef9dc035e8"),
                StringDecoder.decode("ScKit-9dbfb81db9fd3a4473a8f14264df01d0", "ScKit-4c4557b601a003a1"),
                StringDecoder.decode("ScKit-be0768bb68877e36437cd8c30daf9b61", "ScKit-4c4557b601a003a1"),
                StringDecoder.decode("ScKit-8e18ffe0d6ed9cdfb3767f8a85394fa1", "ScKit-4c4557b601a003a1"),
                StringDecoder.decode("ScKit-ed474f0c9a1afc31c50fd41a92ba1075", "ScKit-4c4557b601a003a1"),
                StringDecoder.decode("ScKit-7df348a750c3c3f1b7558a2299a9490e", "ScKit-4c4557b601a003a1"),
                StringDecoder.decode("ScKit-4558989b6a222a43f8e29fc7a00d337443f43da67bb68b1c65f49a87199c99b8", "ScKit-9d780509fb00856b"),
                StringDecoder.decode("ScKit-7f45bdeb39b3826276a7b985f18bf545", "ScKit-9d780509fb00856b"),
                StringDecoder.decode("ScKit-7ca2541adf85d9243aa719eabb8ba929", "ScKit-9d780509fb00856b"),
                StringDecoder.decode("ScKit-9ca9b564f3cd8c24a130aa905e8b6c10", "ScKit-9d780509fb00856b"),
                StringDecoder.decode("ScKit-50565d10ca73dcc023b1ce4ccd6d01bf", "ScKit-9d780509fb00856b"),
                StringDecoder.decode("ScKit-5a140ca1e5023f16228160b1b3cb02a8", "ScKit-9d780509fb00856b"),
                StringDecoder.decode("ScKit-e8454936c6c1a8ce70cc504c81bdfd8c", "ScKit-82a0aa5a19b03b40"),
                StringDecoder.decode("ScKit-9108f0f31da95589a47b64162580dd59", "ScKit-82a0aa5a19b03b40"),
                StringDecoder.decode("ScKit-1a3be55723c3045d3c4265ab46ffe71c", "ScKit-82a0aa5a19b03b40"),
                StringDecoder.decode("ScKit-45ce4dbd9e461d64c4d390c617aced3d0747eef3159244debcd45657ea89bafc", "ScKit-82a0aa5a19b03b40"),
                StringDecoder.decode("ScKit-08a8024462635950f7b101ddcaa19a27", "ScKit-82a0aa5a19b03b40"),
                StringDecoder.decode("ScKit-d5cb83ab2ec37e8b1547e3524e26e849", "ScKit-49a540870a210375"),
                StringDecoder.decode("ScKit-4b074c9c900fbd13fcf1616c522e5544", "ScKit-49a540870a210375"),
                StringDecoder.decode("ScKit-0d6a0a18dbd0bb0c85631df70cb1d2f0", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-bb32e0006cd3ac7af7cfcf951694065d", "ScKit-49a540870a210375"),
                StringDecoder.decode("ScKit-3ebf1b5da854e89c267b59f0b451fc76", "ScKit-49a540870a210375"),
                StringDecoder.decode("ScKit-6a9d80d8fc1f812ca1f22fa0d7a62d6e", "ScKit-49a540870a210375"),
                StringDecoder.decode("ScKit-e02107f1d98dd0035c037d78998ea3c2", "ScKit-49a540870a210375"),
                StringDecoder.decode("ScKit-70e21592774141c6680d654a8ff5254560784f95cfe5b67dd55026880368121b", "ScKit-e5157131a3cbb029"),
                StringDecoder.decode("ScKit-4d10faa71264391866c06a09015ea631", "ScKit-e5157131a3cbb029"),
                StringDecoder.decode("ScKit-f060be93394a970d790d874a6b9429db", "ScKit-e5157131a3cbb029"),
                StringDecoder.decode("ScKit-29c155351aa0df6033273793b4443214", "ScKit-e5157131a3cbb029"),
                StringDecoder.decode("ScKit-12be173b14e6e67940cccb6d961e6bb45bc4dbc991a947b0be4d102b25e8cd8c", "ScKit-e5157131a3cbb029"),
                StringDecoder.decode("ScKit-d36a3810322397c284fea06944d5ce4e", "ScKit-4bf8311147846e0a"),
                StringDecoder.decode("ScKit-e4e80d32cdae43ddbc1c5718f8642af1", "ScKit-4bf8311147846e0a"),
                StringDecoder.decode("ScKit-9c481299592e047331ba2685e95e5497", "ScKit-4bf8311147846e0a"),
                StringDecoder.decode("ScKit-c886d838acfcd1bfd108a8b493ed82da", "ScKit-4bf8311147846e0a"),
                StringDecoder.decode("ScKit-f75d10cfd3cc68e850b9899043aa76cf", "ScKit-4bf8311147846e0a"),
                StringDecoder.decode("ScKit-e814b6d2bdb5acd7b1b9d39560b73c2b", "ScKit-e3c1add8499ad90e"),
                StringDecoder.decode("ScKit-b138a5eaa7c16187d52f1271fab18150", "ScKit-e3c1add8499ad90e"),
                StringDecoder.decode("ScKit-961cdae78bc8925360565c0c2c918d2a", "ScKit-e3c1add8499ad90e"),
                StringDecoder.decode("ScKit-ed515d2807e85b0e3182b9baab4a58d3", "ScKit-e3c1add8499ad90e"),
                StringDecoder.decode("ScKit-a5f28180b08ffa78d596c50521797290", "ScKit-e3c1add8499ad90e"),
                StringDecoder.decode("ScKit-a0c936fe3d65e2d5bb0667c13829d9cd", "ScKit-e3c1add8499ad90e"),
                StringDecoder.decode("ScKit-a2982a7471064433ac4c025077d59c61", "ScKit-85729a14b94b4acb"),
                StringDecoder.decode("ScKit-286f2784519aa07916996ada541c2bf2", "ScKit-85729a14b94b4acb"),
                StringDecoder.decode("ScKit-1db01e35c205ccade0c5fa21323a6e57", "ScKit-85729a14b94b4acb"),
                StringDecoder.decode("ScKit-8245516c3d6de2949dd7ccc42bfb8b46", "ScKit-85729a14b94b4acb"),
                StringDecoder.decode("ScKit-fa411f00278c019274114537361fe0a3", "ScKit-85729a14b94b4acb"),
                StringDecoder.decode("ScKit-75e458e60200122816a441de88944bd3", "ScKit-3ae0dc7f889f0ca0"),
                StringDecoder.decode("ScKit-effb33fbc7e06cbb38ce531a4493445d", "ScKit-3ae0dc7f889f0ca0"),
                StringDecoder.decode("ScKit-a236a59d12e9a0e34eaa63b8a13bab2b", "ScKit-3ae0dc7f889f0ca0"),
                StringDecoder.decode("ScKit-7abada95a7ad7b3653b1c3ccec26aaae", "ScKit-3ae0dc7f889f0ca0"),
                StringDecoder.decode("ScKit-8575bf0cd4cd6df989dbea1d9f1d2eb742ef2d1340e5b7fde0bb5cc8ed10ae10", "ScKit-3ae0dc7f889f0ca0"),
                StringDecoder.decode("ScKit-01c36263d32cb65cd85052c8640111f1", "ScKit-32824274de36721b"),
                StringDecoder.decode("ScKit-f735348be44c3d22f48cc6fdf9a93b77", "ScKit-32824274de36721b"),
                StringDecoder.decode("ScKit-1acf88b52caeb3d52a2b33cb43a82732", "ScKit-32824274de36721b"),
                StringDecoder.decode("ScKit-d4dd3dd08995aca052e30c5a07ed1b95", "ScKit-32824274de36721b"),
                StringDecoder.decode("ScKit-af69cbe0aae2923ccdb3017c0e7985d0", "ScKit-32824274de36721b"),
                StringDecoder.decode("ScKit-63f235e330e7116003c84198769c4774234e3d9cc9cd6e9b36a8205b2c5bf8bd", "ScKit-59aae699a4dfb8b4"),
                StringDecoder.decode("ScKit-613e8fe024cad7a7e2a71b660753778d17152d20a4d03d69962fb8fb12d35909", "ScKit-59aae699a4dfb8b4"),
                StringDecoder.decode("ScKit-8887e297edd53baa11f3e46a3e38f39e", "ScKit-59aae699a4dfb8b4"),
                StringDecoder.decode("ScKit-548c5eebeef2ef1053f5d09edb45727a", "ScKit-59aae699a4dfb8b4"),
                StringDecoder.decode("ScKit-9e9927fa4d19172b664941ab56f8cceb", "ScKit-59aae699a4dfb8b4"),
                StringDecoder.decode("ScKit-f26f8d609286b704d12bb25a807b00f8", "ScKit-6e6016dd35116fff"),
                StringDecoder.decode("ScKit-621df405448691fcfab033abff846dd5", "ScKit-6e6016dd35116fff"),
                StringDecoder.decode("ScKit-aead857ee5a56fee3bcf4ae769988e2a", "ScKit-6e6016dd35116fff"),
                StringDecoder.decode("ScKit-e6137c11919773602b96c66c3d2af196", "ScKit-6e6016dd35116fff"),
                StringDecoder.decode("ScKit-4c4d5f71279ee648517e80d422a5dc22", "ScKit-6e6016dd35116fff"),
                StringDecoder.decode("ScKit-17d18353e4a7e0e13776464e6f79f6de", "ScKit-fa474bfe26ad4d8d"),
                StringDecoder.decode("ScKit-d006e6cd94732e84e9a1dd810653ce6f", "ScKit-fa474bfe26ad4d8d"),
                StringDecoder.decode("ScKit-1de4ba6c73d5a0211358f9add2ba5e247c40577468bf24962ba1755962d8d419", "ScKit-fa474bfe26ad4d8d"),
                StringDecoder.decode("ScKit-e59ec5b372b1887a3b4d36919e4d156d", "ScKit-fa474bfe26ad4d8d"),
                StringDecoder.decode("ScKit-7addc35da8c2f2154cdb353ebe7e8615", "ScKit-fa474bfe26ad4d8d"),
                StringDecoder.decode("ScKit-baf071e20edd3e3b775379d2d42488c8", "ScKit-7c37ab438659d1eb"),
                StringDecoder.decode("ScKit-0c1731222c68508edef452009179b5c4", "ScKit-7c37ab438659d1eb"),
                StringDecoder.decode("ScKit-50b96e14e1e2299852fbe332ef9693f8", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-ae6cc1e1deb49b76ac40011783214640", "ScKit-7c37ab438659d1eb"),
                StringDecoder.decode("ScKit-6ec77f3fd91c1001d7b37506f62aa214", "ScKit-7c37ab438659d1eb"),
                StringDecoder.decode("ScKit-bcaf2d0e27383b4cbd15e5b7bc11aa68", "ScKit-8d68fbfefd152489"),
                StringDecoder.decode("ScKit-35f9865678b6340feb5da2024582b1eb", "ScKit-8d68fbfefd152489"),
                StringDecoder.decode("ScKit-9fc415fd8db51539dbfb864ffff052c3", "ScKit-8d68fbfefd152489"),
                StringDecoder.decode("ScKit-a071dab97dc357f39dcc8cf8620132f9", "ScKit-8d68fbfefd152489"),
                StringDecoder.decode("ScKit-0b14d043eda5488fab717ad67c5ba8d7", "ScKit-8d68fbfefd152489"),
                StringDecoder.decode("ScKit-5cdf7b68e669b977d582015448d0244b", "ScKit-f9d01b7ab589020e"),
                StringDecoder.decode("ScKit-03d2820e24a80b45493c9978c6f01014", "ScKit-f9d01b7ab589020e"),
                StringDecoder.decode("ScKit-060f52307d20815dd4eaa57931b1db0450db67ce960acdd06f0a8b94753fe278", "ScKit-f9d01b7ab589020e"),
                StringDecoder.decode("ScKit-41e4b247f7660ce5fccd660fab1bd4e55bceecd757d2a62b993eb68468acf0fc", "ScKit-f9d01b7ab589020e"),
                StringDecoder.decode("ScKit-e938932ff4f7fc7e4a18d5a636778608", "ScKit-f9d01b7ab589020e"),
                StringDecoder.decode("ScKit-0720f44186b5d0be9364ebb0a0414070", "ScKit-219b4e197e4b6478"),
                StringDecoder.decode("ScKit-f9db61c47791c4e018c3c765d9540076", "ScKit-219b4e197e4b6478"),
                StringDecoder.decode("ScKit-f52d9b6bff8d298b2f0b86a583d1b9d1b0bce4ab1aa0ef5926aafb2dcf83711c", "ScKit-219b4e197e4b6478"),
                StringDecoder.decode("ScKit-1d00766ffc9f4fc61f3a74d889078431", "ScKit-219b4e197e4b6478"),
                StringDecoder.decode("ScKit-efc3f20fa5d10034d3b34d25fc7ca208", "ScKit-219b4e197e4b6478"),
                StringDecoder.decode("ScKit-8f034f07ed573a627b822169dfeb7b32", "ScKit-cfe3aae08c696d95"),
                StringDecoder.decode("ScKit-14c707d7dab21008f8ac8ae3ce7621d2", "ScKit-cfe3aae08c696d95"),
                StringDecoder.decode("ScKit-0d01f8b80201b5675f44dbda6bfd979a", "ScKit-cfe3aae08c696d95"),
                StringDecoder.decode("ScKit-f9e829cf3c2af4208ed589192b7e4c61", "ScKit-cfe3aae08c696d95"),
                StringDecoder.decode("ScKit-838a91f64f84a53b6358b121f718875543c72a8bd65009b1a772ddad16496094", "ScKit-45bc051427d15436"),
                StringDecoder.decode("ScKit-ff8b80f41893ebe1a3f6fc23f70d9335", "ScKit-45bc051427d15436"),
                StringDecoder.decode("ScKit-47ae7bbcffb392031100c7f5f671bfb7e383d882f351b22e7e9f1c59ac5af108", "ScKit-45bc051427d15436"),
                StringDecoder.decode("ScKit-6e6751baab88a71e1481dabb24079835", "ScKit-45bc051427d15436"),
                StringDecoder.decode("ScKit-6d981b147c041586896a5998c63e4ade", "ScKit-45bc051427d15436"),
                StringDecoder.decode("ScKit-a2bdf0613086917cf1ae992a9af45f1d", "ScKit-61a233bf926761f6"),
                StringDecoder.decode("ScKit-b08f77268675cbbd3274d5ed912181bc", "ScKit-61a233bf926761f6"),
                StringDecoder.decode("ScKit-ac903246ef19ea2394cc49842da44026", "ScKit-61a233bf926761f6"),
                StringDecoder.decode("ScKit-39ee1c901c1fdf90473753a992e6927e", "ScKit-61a233bf926761f6"),
                StringDecoder.decode("ScKit-38e2ca219073ddc619e6ab08ee2aa09b", "ScKit-6b7b3a5a15f77471"),
                StringDecoder.decode("ScKit-18537ac1ec5e1e15cf20c5ebce3e562d", "ScKit-6b7b3a5a15f77471"),
                StringDecoder.decode("ScKit-b793e234afd69d2e9423b341c2821233", "ScKit-6b7b3a5a15f77471"),
                StringDecoder.decode("ScKit-1ee1ae725bf96e54d9b4be494b24216b7831810663917603849f0a8825f0041d", "ScKit-6b7b3a5a15f77471"),
                StringDecoder.decode("ScKit-5381265b63bbd6fda6f372ad5d65e053", "ScKit-6b7b3a5a15f77471"),
                StringDecoder.decode("ScKit-e61ba1a512c4ec76cdf53d75c17e3798", "ScKit-14495cfa7389d0dd"),
                StringDecoder.decode("ScKit-310534f0bb64809a4d16526b76c15e3e", "ScKit-14495cfa7389d0dd"),
                StringDecoder.decode("ScKit-f85fde478e5dcac6f3aaeab10e45e9bc", "ScKit-14495cfa7389d0dd"),
                StringDecoder.decode("ScKit-303ce413ed17b23dabd68d07f132a935", "ScKit-14495cfa7389d0dd"),
                StringDecoder.decode("ScKit-9ca8b8517187215864f788aa27e974d8", "ScKit-f3aee19de446f31c"),
                StringDecoder.decode("ScKit-f1be739078b33a575d5d495e3cf625f5ddcea1374c18575b3cb864ea31223cb69ad2cb0dcc9b928b7bdaa855050e4af9", "ScKit-f3aee19de446f31c"),
                StringDecoder.decode("ScKit-b27df6760412f9a2d5dd71282c63ddae", "ScKit-f3aee19de446f31c"),
                StringDecoder.decode("ScKit-abe27aec55043c016072d29343d65e69", "ScKit-f3aee19de446f31c"),
                StringDecoder.decode("ScKit-cff02a462eca533a8bf6ad39e6258409", "ScKit-f3aee19de446f31c"),
                StringDecoder.decode("ScKit-5de73bcaab7764ea29211025e2c9ac2a", "ScKit-1770f54c990718f2"),
                StringDecoder.decode("ScKit-7768bac6efa7b663c9fafc63442ab7e4201632ab03b928bc818a064b8e987db0", "ScKit-1770f54c990718f2"),
                StringDecoder.decode("ScKit-73b26e277a64bb8c2facf6969d7c26e8", "ScKit-1770f54c990718f2"),
                StringDecoder.decode("ScKit-e1482c88a2c236f3b59d5c2fcbb034c0aca4f078ce97b35d8195865bc9d9ff1a", "ScKit-1770f54c990718f2"),
                StringDecoder.decode("ScKit-7376a677dac3e309d6233ff98b37ccbc", "ScKit-65cc01d287331de0"),
                StringDecoder.decode("ScKit-6076bae7001ac534e9e0301c29e25734", "ScKit-65cc01d287331de0"),
                StringDecoder.decode("ScKit-16d6850de29ca42f7d2b35caccfd855c", "ScKit-65cc01d287331de0"),
                StringDecoder.decode("ScKit-db252b8b7b43b1780e1e8bf2e34f5679", "ScKit-65cc01d287331de0"),
                StringDecoder.decode("ScKit-ac45190188d299133db3e76681c053d9", "ScKit-65cc01d287331de0"),
                StringDecoder.decode("ScKit-ba8cac0be4db68d69c37e8632b591957", "ScKit-37b08d65414f433a"),
                StringDecoder.decode("ScKit-c74014ace95e7003a3cc353c12239a8a", "ScKit-37b08d65414f433a"),
                StringDecoder.decode("ScKit-11110bbc258b3029eb34dceba693bdca", "ScKit-37b08d65414f433a"),
                StringDecoder.decode("ScKit-9e0c1832208c667e533eb426f5ada8ca", "ScKit-37b08d65414f433a"),
                StringDecoder.decode("ScKit-0b0494db83789fa041b038610007fadb78feade9d64595845f125ec6feeff484", "ScKit-20d1fb7fd21fe44b"),
                StringDecoder.decode("ScKit-a453908567f9e811d68a9895b64a6072", "ScKit-20d1fb7fd21fe44b"),
                StringDecoder.decode("ScKit-34376e00b3d733a2c6fd9e2438222001", "ScKit-20d1fb7fd21fe44b"),
                StringDecoder.decode("ScKit-7f3b274bcae56ba7faf9b615f3e91407", "ScKit-20d1fb7fd21fe44b"),
                StringDecoder.decode("ScKit-43b95d1feaf27944c7a846099c5f6b2c", "ScKit-27169d4a06c12631"),
                StringDecoder.decode("ScKit-7336608e02b449ab6fa9ad2f7490a469", "ScKit-27169d4a06c12631"),
                StringDecoder.decode("ScKit-d5b150ec1f2af40b38655996e98120e6", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-0560ddaae2c3df18e8084532b6cc00ee4fa5fc4da060bb98310dbe3660fc64ef", "ScKit-27169d4a06c12631"),
                StringDecoder.decode("ScKit-75d596c454c9e6b4f7fe9ef9f0871e56", "ScKit-49f7979923f42495"),
                StringDecoder.decode("ScKit-19ed34acfe4f8435484bcde9d0120f52", "ScKit-27169d4a06c12631"),
                StringDecoder.decode("ScKit-36543baa91f62fb6de0930657b03b0e4", "ScKit-aac684ebc3733863"),
                StringDecoder.decode("ScKit-6550ee4073f8a4109b75550b87d696b68f15f4af4e1dfc8c0b34153dcbe8d4ed", "ScKit-aac684ebc3733863"),
                StringDecoder.decode("ScKit-ea13a15d9a9edd3a1c8bd411d38f21234b9b2b47d1b8f89f831a0b7e313aea05", "ScKit-aac684ebc3733863"),
                StringDecoder.decode("ScKit-4874d3ec74995403e6871334a612c10b", "ScKit-aac684ebc3733863"),
                StringDecoder.decode("ScKit-7054002c26cdd494549e9c4d2f187c308cd296898090f5ea02242226fc033202", "ScKit-fbb18a16367ff3cb"),
                StringDecoder.decode("ScKit-7054002c26cdd494549e9c4d2f187c30fc04d71cc80483dfbc003466beb7617c", "ScKit-fbb18a16367ff3cb"),
                StringDecoder.decode("ScKit-e3b2a4830667df56bafa6ba1e9817422", "ScKit-fbb18a16367ff3cb"),
                StringDecoder.decode("ScKit-7564c47dae1fd711581bc546e61ad00b", "ScKit-fbb18a16367ff3cb"),
                StringDecoder.decode("ScKit-21b223026371e7b8791d174692e4ca0b382ca2ffc8932ef7a5768ed065ad73f4", "ScKit-c56222149baad287"),
                StringDecoder.decode("ScKit-bd9b78ba8240a47c75ef5eaf245b1b56", "ScKit-c56222149baad287"),
                StringDecoder.decode("ScKit-b389dc703492110a48392253752e0310", "ScKit-c56222149baad287"),
                StringDecoder.decode("ScKit-d8f1a4e65223d91d871830bddb5da966", "ScKit-c56222149baad287"),
                StringDecoder.decode("ScKit-8d4497fec00292b21bf70ffa57479b48", "ScKit-18216c0e13c8ff25"),
                StringDecoder.decode("ScKit-7fd14a32324435b1ce47a849d733cab5", "ScKit-18216c0e13c8ff25"),
                StringDecoder.decode("ScKit-1cb3f63fc93fd21ba8c524502139f5ae", "ScKit-18216c0e13c8ff25"),
                StringDecoder.decode("ScKit-28cda1018b1a14a750b6f725a78fee8c", "ScKit-18216c0e13c8ff25"),
                StringDecoder.decode("ScKit-ab4a14a135bbd7f5fed49e4562200c07", "ScKit-18216c0e13c8ff25"),
        };

        // The listener holds a reference to this activity, so it lives as long as the back button
        // does.
        backButton.setOnClickListener(new ActivityClickListener(this,20));

        // The adapter receives the array itself, so it is built only after countries has been
        // filled. Here `activity` is the same instance as `this`. The final argument 1, like the
        // 20 and 16 passed to the listeners, is passed on exactly as given.
        CountryListAdapter adapter = new CountryListAdapter(activity,countries,1);
        countryList.setAdapter(adapter);
        // requestFocus only succeeds on a view that is focusable, so this must come first.
        // Together the two calls make keyboard and D-pad navigation start inside the list instead
        // of on the back button.
        countryList.setFocusable(true);
        countryList.requestFocus();
        // Item clicks are routed to a listener that holds this activity. It is attached after the
        // adapter, so the list already has its rows when the listener is set.
        countryList.setOnItemClickListener(new CountryItemClickListener(this,16));
    }
}
