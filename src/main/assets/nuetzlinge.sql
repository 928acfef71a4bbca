CREATE TABLE ZKATEGORIE (ZKATEGORIE_ID INTEGER PRIMARY KEY, ZNAME TEXT, ZNAMEKURZ TEXT, ZABSTRACT TEXT, ZANZAHLBEINE INTEGER, ZBILD TEXT, ZSILHOUETTE TEXT, ZSORTIERUNG INTEGER, ZISTPILZ INTEGER, ZLEBENSWEISE TEXT);
CREATE TABLE ZSUBKATEGORIE (ZSUBKATEGORIE_ID INTEGER PRIMARY KEY, ZKATEGORIEIDREF INTEGER, ZNAME TEXT, ZABSTRACT TEXT, ZANZAHLBEINE INTEGER, ZBILD TEXT, ZSILHOUETTE TEXT, ZSORTIERUNG INTEGER);
CREATE TABLE ZSUBSUBKATEGORIE (ZSUBSUBKATEGORIE_ID INTEGER PRIMARY KEY, ZSUBKATEGORIEIDREF INTEGER, ZNAME TEXT, ZABSTRACT TEXT, ZBILD TEXT, ZSILHOUETTE TEXT, ZSORTIERUNG INTEGER);
CREATE TABLE ZNUETZLING (ZNUETZLING_ID INTEGER PRIMARY KEY, ZKATEGORIEIDREF INTEGER, ZSUBKATEGORIEREF INTEGER, ZSUBSUBKATEGORIEREF INTEGER, ZDISPLAYNAME TEXT, ZGEGENFREITEXT TEXT, ZERSCHEINUNGSBILD TEXT, ZLEBENSWEISE TEXT, ZBEDEUTUNG TEXT, ZSCHONUNG TEXT, ZISTGLEICHKATEGORIE INTEGER);
CREATE TABLE ZNUETZLINGNAME (ZNUETZLINGNAME_ID INTEGER PRIMARY KEY, ZNUETZLINGIDREF INTEGER, ZNAMEDE TEXT, ZNAMELAT TEXT);
CREATE TABLE ZBILDAUTOR (Z_PK INTEGER PRIMARY KEY, ZBILDAUTOR_ID INTEGER, ZAUTOR TEXT);
CREATE TABLE ZNUETZLINGBILD (ZNUETZLINGBILD_ID INTEGER PRIMARY KEY, ZNUETZLINGIDREF INTEGER, ZBILDNAME TEXT, ZBILDTEXT TEXT, ZAUTOR INTEGER);
CREATE TABLE ZSCHAEDLING (ZSCHAEDLING_ID INTEGER PRIMARY KEY, ZNAME TEXT);
CREATE TABLE ZGEGEN (ZGEGEN_ID INTEGER PRIMARY KEY, ZNUETZLINGIDREF INTEGER, ZSCHAEDLINGIDREF INTEGER, ZWIRKUNG TEXT);

INSERT INTO ZKATEGORIE VALUES
(1, 'Fadenwürmer', 'Nematoden', '<p>Winzige Fadenwürmer, die in Bodenschädlinge eindringen und sie mit Bakterien abtöten.</p>', 0, 'kat_fadenwuermer', 's001', 1, 0, 'im Boden'),
(2, 'Tigerschnegel', 'Schnegel', '', 0, 'kat_tigerschnegel', 's001', 2, 0, 'am Boden'),
(3, 'Singvögel', 'Vögel', '<p>Meisen füttern ihre Jungen fast nur mit Insekten und Raupen.</p>', 2, 'kat_singvoegel', 's004', 3, 0, 'in Hecken und Bäumen'),
(4, 'Eulen', 'Eulen', '', 2, 'kat_eulen', 's004', 4, 0, 'nachtaktiv'),
(5, 'Igel', 'Igel', '', 4, 'kat_igel', 's005', 5, 0, 'nachtaktiv'),
(6, 'Amphibien', 'Lurche', '<p>Kröten und Frösche jagen in der Dämmerung Schnecken und Insekten.</p>', 4, 'kat_amphibien', 's005', 6, 0, 'feucht'),
(7, 'Käfer', 'Käfer', '<p>Viele Käfer leben räuberisch, als Larve wie als erwachsenes Tier.</p>', 6, 'kat_kaefer', 's008', 7, 0, 'vielfältig'),
(8, 'Florfliegen', 'Florfliegen', '', 6, 'kat_florfliegen', 's008', 8, 0, 'nachtaktiv'),
(9, 'Schwebfliegen', 'Schwebfliegen', '', 6, 'kat_schwebfliegen', 's008', 9, 0, 'an Blüten'),
(10, 'Schlupfwespen', 'Schlupfwespen', '<p>Schlupfwespen legen ihre Eier in andere Insekten, die davon absterben.</p>', 6, 'kat_schlupfwespen', 's008', 10, 0, 'parasitisch'),
(11, 'Ohrwürmer', 'Ohrwürmer', '', 6, 'kat_ohrwuermer', 's008', 11, 0, 'nachtaktiv'),
(12, 'Spinnen', 'Spinnen', '<p>Alle heimischen Spinnen fressen Insekten.</p>', 8, 'kat_spinnen', 's031', 12, 0, 'räuberisch'),
(13, 'Weberknechte', 'Weberknechte', '', 8, 'kat_weberknechte', 's031', 13, 0, 'nachtaktiv'),
(14, 'Raubmilben', 'Raubmilben', '<p>Raubmilben sind kleiner als einen Millimeter und saugen Spinnmilben aus.</p>', 8, NULL, 's031', 14, 0, 'auf Blättern'),
(15, 'Steinläufer', 'Steinläufer', '', 30, 'kat_steinlaeufer', 's034', 15, 0, 'unter Steinen'),
(16, 'Erdläufer', 'Erdläufer', '', 100, 'kat_erdlaeufer', 's034', 16, 0, 'im Boden'),
(17, 'Nützliche Pilze', 'Pilze', '<p>Einige Pilze befallen Schädlinge oder schädliche Pilze.</p>', 0, 'kat_pilze', NULL, 17, 1, 'parasitisch');

INSERT INTO ZSUBKATEGORIE VALUES
(1, 7, 'Marienkäfer', '<p>Marienkäfer und ihre Larven fressen Blattläuse, manche Arten auch Mehltau.</p>', 6, 'sub_marienkaefer', 's008', 1),
(2, 7, 'Laufkäfer', '', 6, NULL, 's008', 2),
(3, 7, 'Weichkäfer', '', 6, 'sub_weichkaefer', 's008', 3);

INSERT INTO ZSUBSUBKATEGORIE VALUES
(1, 1, 'Blattlausfressende Marienkäfer', '<p>Sie vertilgen Blattläuse in großer Zahl.</p>', NULL, 's008', 1),
(2, 1, 'Mehltaufressende Marienkäfer', '', 'subsub_mehltau', 's008', 2);

INSERT INTO ZNUETZLING VALUES
(1, 1, NULL, NULL, 'SF-Nematoden', NULL, '<p>Fadenwürmer, kaum einen Millimeter lang, mit bloßem Auge nicht zu sehen.</p>', '<p>Sie suchen im feuchten Boden Larven auf und dringen in sie ein.</p>', '<p>Werden gegen Trauermückenlarven in Topferde gegossen.</p>', '<p>Boden feucht halten und nicht über 30 °C erwärmen.</p>', 0),
(2, 1, NULL, NULL, 'HB-Nematoden', NULL, '<p>Mikroskopisch kleine Fadenwürmer.</p>', '<p>Sie leben im Bodenwasser und befallen Käferlarven.</p>', '<p>Bewährt gegen die Larven des Dickmaulrüsslers.</p>', '<p>Bei Bodentemperaturen über 12 °C ausbringen.</p>', 0),
(3, 2, NULL, NULL, 'Tigerschnegel', NULL, '<p>Große Nacktschnecke mit dunklen Flecken und Streifen.</p>', '<p>Nachts unterwegs, tagsüber unter Holz und Steinen.</p>', '<p>Frisst Gelege und Jungtiere anderer Nacktschnecken sowie welke Pflanzenteile.</p>', '<p>Nicht mit Schneckenkorn bekämpfen; Verstecke unter Brettern lassen.</p>', 0),
(4, 3, NULL, NULL, 'Kohlmeise', NULL, '<p>Gelbe Brust mit schwarzem Längsstreif, schwarzer Kopf mit weißen Wangen.</p>', '<p>Brütet in Baumhöhlen und Nistkästen.</p>', '<p>Ein Brutpaar verfüttert Tausende Raupen an seine Jungen.</p>', '<p>Nistkästen aufhängen und auf Gift verzichten.</p>', 0),
(5, 3, NULL, NULL, 'Blaumeise', NULL, '<p>Kleiner als die Kohlmeise, mit blauer Kappe.</p>', '<p>Turnt geschickt an dünnen Zweigen.</p>', '<p>Sucht Blattläuse und Raupen an Zweigspitzen ab.</p>', '<p>Nistkästen mit kleinem Flugloch anbieten.</p>', 0),
(6, 4, NULL, NULL, 'Waldkauz', NULL, '<p>Mittelgroße Eule mit rundem Kopf und dunklen Augen.</p>', '<p>Jagt nachts vom Ansitz aus.</p>', '<p>Ernährt sich vor allem von Mäusen.</p>', '<p>Alte Bäume mit Höhlen erhalten.</p>', 0),
(7, 5, NULL, NULL, 'Braunbrustigel', NULL, '<p>Stachelkleid, braune Brust, etwa 25 cm lang.</p>', '<p>Nachts auf Nahrungssuche, hält Winterschlaf.</p>', '<p>Frisst Käfer, Larven und Schnecken.</p>', '<p>Laubhaufen liegen lassen, Durchschlupf im Zaun offen halten.</p>', 0),
(8, 6, NULL, NULL, 'Erdkröte', NULL, '<p>Warzige braune Haut, kupferfarbene Augen.</p>', '<p>Verbringt den Tag in Verstecken, laicht im Frühjahr in Teichen.</p>', '<p>Frisst Schnecken, Asseln und Insekten.</p>', '<p>Einen Gartenteich ohne Fische anlegen.</p>', 0),
(9, 6, NULL, NULL, 'Grasfrosch', NULL, '<p>Braun gefärbt mit dunklem Fleck hinter dem Auge.</p>', '<p>Lebt nach der Laichzeit an Land in feuchten Wiesen.</p>', '<p>Jagt Insekten, Spinnen und kleine Schnecken.</p>', '<p>Feuchte Ecken und Teiche mit flachem Ufer schaffen.</p>', 0),
(10, 7, 1, 1, 'Siebenpunkt-Marienkäfer', '<p>Eine Larve frisst bis zu 600 Blattläuse.</p>', '<p>Rote Flügeldecken mit sieben schwarzen Punkten.</p>', '<p>Überwintert als Käfer in Laub und Ritzen.</p>', '<p>Käfer und Larven vertilgen Blattläuse in großer Zahl.</p>', '<p>Laub im Herbst liegen lassen; keine Spritzmittel.</p>', 0),
(11, 7, 1, 1, 'Zweipunkt-Marienkäfer', NULL, '<p>Rot mit zwei schwarzen Punkten oder schwarz mit roten Flecken.</p>', '<p>Überwintert gern an Gebäuden.</p>', '<p>Frisst Blattläuse an Bäumen und Sträuchern.</p>', '<p>Ritzen und Rinde als Winterquartier erhalten.</p>', 0),
(12, 7, 1, 2, 'Zweiundzwanzigpunkt-Marienkäfer', NULL, '<p>Gelb mit 22 schwarzen Punkten, nur 4 mm groß.</p>', '<p>Weidet Pilzrasen auf Blättern ab.</p>', '<p>Frisst Echten Mehltau.</p>', '<p>Befallene Blätter nicht sofort entfernen.</p>', 0),
(13, 7, 2, NULL, 'Gartenlaufkäfer', NULL, '<p>Dunkel, metallisch schimmernd, 2 bis 3 cm lang.</p>', '<p>Jagt nachts am Boden.</p>', '<p>Frisst Schnecken, Raupen und Käferlarven.</p>', '<p>Steinhaufen und Mulch bieten Verstecke.</p>', 0),
(14, 7, 2, NULL, 'Ahlenkäfer', NULL, '<p>Kleine, flinke Laufkäfer von 3 bis 6 mm.</p>', '<p>Laufen tagsüber über offenen Boden.</p>', '<p>Fressen Eier und Larven kleiner Bodeninsekten.</p>', '<p>Offene Bodenstellen erhalten.</p>', 0),
(15, 7, 3, NULL, 'Roter Weichkäfer', NULL, '<p>Orangeroter Käfer mit dunkler Flügelspitze.</p>', '<p>Sitzt im Sommer oft auf Doldenblüten.</p>', '<p>Frisst Blattläuse und andere kleine Insekten.</p>', '<p>Doldenblütler wie Wilde Möhre stehen lassen.</p>', 0),
(16, 8, NULL, NULL, 'Gemeine Florfliege', NULL, '<p>Zartgrün mit goldenen Augen und durchsichtigen Flügeln.</p>', '<p>Die Larven leben räuberisch, die Fliegen von Pollen und Honigtau.</p>', '<p>Eine Larve frisst in ihrer Entwicklung mehrere hundert Blattläuse.</p>', '<p>Florfliegenkästen als Winterquartier aufstellen.</p>', 0),
(17, 9, NULL, NULL, 'Hainschwebfliege', '<p>Die Larven fressen Blattläuse, die Fliegen bestäuben Blüten.</p>', '<p>Schwarz-gelb gebändert wie eine Wespe, aber ohne Stachel.</p>', '<p>Steht im Schwirrflug über Blüten.</p>', '<p>Die Larven vertilgen Blattläuse.</p>', '<p>Blühende Pflanzen von Frühjahr bis Herbst anbieten.</p>', 0),
(18, 10, NULL, NULL, 'Encarsia formosa', NULL, '<p>Winzige Wespe von 0,6 mm.</p>', '<p>Legt ihre Eier in Larven der Weißen Fliege, die sich dann schwarz färben.</p>', '<p>Wird im Gewächshaus gegen die Weiße Fliege eingesetzt.</p>', '<p>Gelbtafeln erst nach dem Einsatz aufhängen.</p>', 0),
(19, 10, NULL, NULL, 'Blattlaus-Schlupfwespe', NULL, '<p>Schlanke schwarze Wespe von 2 mm.</p>', '<p>Sticht Blattläuse an, die zu goldbraunen Mumien werden.</p>', '<p>Hält Blattläuse im Gewächshaus und im Freien klein.</p>', '<p>Mumien an den Pflanzen lassen.</p>', 0),
(20, 11, NULL, NULL, 'Gemeiner Ohrwurm', NULL, '<p>Braun, mit Zangen am Hinterleib.</p>', '<p>Versteckt sich tagsüber in engen Spalten.</p>', '<p>Frisst nachts Blattläuse und Insekteneier.</p>', '<p>Mit Holzwolle gefüllte Tontöpfe in die Bäume hängen.</p>', 0),
(21, 12, NULL, NULL, 'Springspinnen', NULL, '<p>Kleine, behaarte Spinnen mit großen Frontaugen.</p>', '<p>Jagen ohne Netz und springen ihre Beute an.</p>', '<p>Fangen Fliegen, Mücken und Blattläuse.</p>', '<p>Sonnige Mauern und Holz erhalten.</p>', 0),
(22, 12, NULL, NULL, 'Gartenkreuzspinne', NULL, '<p>Weißes Kreuz auf dem Hinterleib.</p>', '<p>Baut große Radnetze zwischen Pflanzen.</p>', '<p>Fängt fliegende Insekten, darunter Fliegen und Mücken.</p>', '<p>Netze im Herbst stehen lassen.</p>', 0),
(23, 13, NULL, NULL, 'Weberknechte', '<p>Weberknechte fressen kleine Insekten, Milben und Aas. Sie jagen nachts am Boden und an Pflanzen.</p>', '<p>Kugeliger Körper mit sehr langen, dünnen Beinen.</p>', '<p>Nachtaktiv, tagsüber an Wänden und unter Blättern.</p>', '<p>Räumen unter kleinen Insekten und Milben auf.</p>', '<p>Ungestörte Ecken im Garten lassen.</p>', 0),
(24, 14, NULL, NULL, 'Chilenische Raubmilbe', NULL, '<p>Orangerot, birnenförmig, 0,5 mm.</p>', '<p>Läuft schnell über die Blätter und sucht Spinnmilbenkolonien.</p>', '<p>Frisst täglich bis zu 20 Spinnmilben.</p>', '<p>Luftfeuchtigkeit hoch halten.</p>', 0),
(25, 14, NULL, NULL, 'Obstbaum-Raubmilbe', NULL, '<p>Blass, durchscheinend, 0,3 mm.</p>', '<p>Überwintert in der Rinde von Obstbäumen.</p>', '<p>Hält Spinnmilben im Obstbau dauerhaft klein.</p>', '<p>Keine Mittel gegen Milben spritzen.</p>', 0),
(26, 15, NULL, NULL, 'Brauner Steinläufer', NULL, '<p>Braun glänzend, 15 Beinpaare, bis 3 cm.</p>', '<p>Lebt unter Steinen, Rinde und Laub.</p>', '<p>Jagt Insekten, Larven und Asseln.</p>', '<p>Steine und Totholz liegen lassen.</p>', 0),
(27, 16, NULL, NULL, 'Gelber Erdläufer', NULL, '<p>Gelblich, dünn und lang, mit vielen Beinpaaren.</p>', '<p>Gräbt sich durch lockeren Boden.</p>', '<p>Frisst Larven und Würmer im Boden.</p>', '<p>Boden nicht umgraben, sondern mulchen.</p>', 0),
(28, 17, NULL, NULL, 'Weißer Muskardinepilz', NULL, '<p>Weißer Pilzrasen auf befallenen Insekten.</p>', '<p>Sporen keimen auf Insekten und wachsen in sie hinein.</p>', '<p>Befällt Weiße Fliegen und Thripse.</p>', '<p>Braucht hohe Luftfeuchtigkeit.</p>', 0),
(29, 17, NULL, NULL, 'Mehltau-Gegenspieler', NULL, '<p>Mit bloßem Auge nicht zu erkennender Pilz.</p>', '<p>Wächst in den Geflechten des Echten Mehltaus.</p>', '<p>Hemmt die Ausbreitung des Echten Mehltaus.</p>', '<p>Nicht mit Fungiziden zusammen einsetzen.</p>', 0);

INSERT INTO ZNUETZLINGNAME VALUES
(1, 1, 'SF-Nematoden', 'Steinernema feltiae'),
(2, 2, 'HB-Nematoden', 'Heterorhabditis bacteriophora'),
(3, 3, 'Tigerschnegel', 'Limax maximus'),
(4, 4, 'Kohlmeise', 'Parus major'),
(5, 5, 'Blaumeise', 'Cyanistes caeruleus'),
(6, 6, 'Waldkauz', 'Strix aluco'),
(7, 7, 'Braunbrustigel', 'Erinaceus europaeus'),
(8, 8, 'Erdkröte', 'Bufo bufo'),
(9, 9, 'Grasfrosch', 'Rana temporaria'),
(10, 10, 'Siebenpunkt-Marienkäfer', 'Coccinella septempunctata'),
(11, 11, 'Zweipunkt-Marienkäfer', 'Adalia bipunctata'),
(12, 12, 'Zweiundzwanzigpunkt-Marienkäfer', 'Psyllobora vigintiduopunctata'),
(13, 13, 'Gartenlaufkäfer', 'Carabus nemoralis'),
(14, 14, 'Ahlenkäfer', 'Bembidion'),
(15, 15, 'Roter Weichkäfer', 'Rhagonycha fulva'),
(16, 16, 'Gemeine Florfliege', 'Chrysoperla carnea'),
(17, 17, 'Schwebfliegenlarve', 'Episyrphus balteatus'),
(18, 17, 'Hainschwebfliege', 'Episyrphus balteatus'),
(19, 18, '', 'Encarsia formosa'),
(20, 19, 'Blattlaus-Schlupfwespe', 'Aphidius colemani'),
(21, 20, 'Gemeiner Ohrwurm', 'Forficula auricularia'),
(22, 21, 'Springspinnen', 'Marpissa muscosa und Salticus cingulatus'),
(23, 22, 'Gartenkreuzspinne', 'Araneus diadematus'),
(24, 23, 'Weberknechte', 'Opiliones'),
(25, 24, 'Chilenische Raubmilbe', 'Phytoseiulus persimilis'),
(26, 25, 'Obstbaum-Raubmilbe', 'Typhlodromus pyri'),
(27, 26, 'Brauner Steinläufer', 'Lithobius forficatus'),
(28, 27, 'Gelber Erdläufer', 'Geophilus flavus'),
(29, 28, 'Weißer Muskardinepilz', 'Beauveria bassiana'),
(30, 29, 'Mehltau-Gegenspieler', 'Ampelomyces quisqualis');

INSERT INTO ZBILDAUTOR VALUES
(1, 1, 'Platzhaltergrafik'),
(2, 2, 'Platzhaltergrafik, Nahaufnahme');

INSERT INTO ZNUETZLINGBILD VALUES
(1, 1, 'n01_1', 'Nematoden unter dem Mikroskop', 1),
(2, 2, 'n02_1', 'Nematoden in einer Käferlarve', 2),
(3, 3, 'n03_1', 'Tigerschnegel auf Holz', 1),
(4, 4, 'n04_1', 'Kohlmeise mit Raupe', 1),
(5, 5, 'n05_1', 'Blaumeise am Zweig', 2),
(6, 6, 'n06_1', 'Waldkauz am Tag', 1),
(7, 7, 'n07_1', 'Igel im Laub', 1),
(8, 8, 'n08_1', 'Erdkröte am Teich', 2),
(9, 9, 'n09_1', 'Grasfrosch im Gras', 1),
(10, 10, 'n10_1', 'Käfer auf einem Blatt', 1),
(11, 10, 'n10_2', 'Larve zwischen Blattläusen', 2),
(12, 10, 'n10_3', 'Puppe an einem Stängel', 1),
(13, 11, 'n11_1', 'Zweipunkt-Marienkäfer', 2),
(14, 12, 'n12_1', 'Käfer auf Mehltaubelag', 1),
(15, 13, 'n13_1', 'Laufkäfer am Boden', 1),
(16, 14, 'n14_1', 'Ahlenkäfer', 2),
(17, 15, 'n15_1', 'Weichkäfer auf einer Dolde', 1),
(18, 16, 'n16_1', 'Florfliege auf einem Blatt', 1),
(19, 17, 'n17_1', 'Schwebfliege auf einer Blüte', 2),
(20, 18, 'n18_1', 'Schwarz gefärbte Larven der Weißen Fliege', 1),
(21, 19, 'n19_1', 'Blattlausmumien', 2),
(22, 20, 'n20_1', 'Ohrwurm', 1),
(23, 21, 'n21_1', 'Springspinne an einer Mauer', 2),
(24, 22, 'n22_1', 'Kreuzspinne im Netz', 1),
(25, 23, 'n23_1', 'Weberknecht an einer Wand', 1),
(26, 24, 'n24_1', 'Raubmilbe zwischen Spinnmilben', 2),
(27, 25, 'n25_1', 'Raubmilbe auf einem Apfelblatt', 1),
(28, 26, 'n26_1', 'Steinläufer unter einem Stein', 1),
(29, 27, 'n27_1', 'Erdläufer im Boden', 2),
(30, 28, 'n28_1', 'Befallene Weiße Fliege', 1),
(31, 29, 'n29_1', 'Mehltau auf einem Blatt', 2);

INSERT INTO ZSCHAEDLING VALUES
(1, 'Blattläuse'),
(2, 'Spinnmilben'),
(3, 'Weiße Fliege'),
(4, 'Nacktschnecken'),
(5, 'Raupen'),
(6, 'Mäuse'),
(7, 'Trauermücken'),
(8, 'Dickmaulrüssler'),
(9, 'Echter Mehltau'),
(10, 'Thripse'),
(11, 'Fliegen und Mücken'),
(12, 'Bodeninsekten');

INSERT INTO ZGEGEN VALUES
(1, 5, 1, 'mittel'),
(2, 10, 1, 'hoch'),
(3, 11, 1, 'hoch'),
(4, 15, 1, 'mittel'),
(5, 16, 1, 'hoch'),
(6, 17, 1, 'hoch'),
(7, 19, 1, 'hoch'),
(8, 20, 1, 'mittel'),
(9, 24, 2, 'hoch'),
(10, 25, 2, 'hoch'),
(11, 18, 3, 'hoch'),
(12, 28, 3, 'mittel'),
(13, 3, 4, 'mittel'),
(14, 7, 4, 'mittel'),
(15, 8, 4, 'hoch'),
(16, 9, 4, 'mittel'),
(17, 13, 4, 'hoch'),
(18, 4, 5, 'hoch'),
(19, 5, 5, 'mittel'),
(20, 6, 6, 'hoch'),
(21, 1, 7, 'hoch'),
(22, 2, 8, 'hoch'),
(23, 13, 8, 'mittel'),
(24, 12, 9, 'mittel'),
(25, 29, 9, 'hoch'),
(26, 28, 10, 'mittel'),
(27, 21, 11, 'mittel'),
(28, 22, 11, 'hoch'),
(29, 14, 12, 'mittel'),
(30, 26, 12, 'mittel'),
(31, 27, 12, 'mittel');
